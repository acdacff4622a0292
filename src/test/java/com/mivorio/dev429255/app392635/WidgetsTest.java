/*
 * Robolectric unit tests for the app's custom views and helpers. They check that SlidingPanel
 * reads its duration attribute, hides when its animation ends and keeps its panel state through a
 * Parcel. They also check SectionBackgroundAdapter row backgrounds, ScrollingTextView's focus
 * answers, VisibilityAnimationListener and the ScreenUtils.isSmallScreen height limit. The field
 * helper reads private fields by reflection, so values can be checked without accessors.
 */
package com.mivorio.dev429255.app392635;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static Object field(Object target, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // throws NoSuchFieldException.
        final Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    @Test
    public void slidingPanelReadsItsDurationHidesWhenDoneAndKeepsItsStateThroughAParcel() throws Exception {
        final SlidingPanel panel = new SlidingPanel(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.duration, "500").build());
        // The boxed Integer from the field is compared with an autoboxed 500, so the field must
        // hold an int or Integer.
        assertEquals(500, field(panel, "duration"));
        assertNotNull(field(panel, "fadeAnimation"));
        final SlidingPanel plain = new SlidingPanel(context, Robolectric.buildAttributeSet().build());
        // With no duration attribute, the panel falls back to 300.
        assertEquals(300, field(plain, "duration"));

        panel.animationListener.onAnimationEnd(null);
        assertEquals(View.GONE, panel.getVisibility());

        // A state read from an empty parcel, given a panel state, keeps it through writing and reading.
        final Parcel empty = Parcel.obtain();
        final SlidingPanel.SavedState state = SlidingPanel.SavedState.CREATOR.createFromParcel(empty);
        state.panelState = 7;
        final Parcel copy = Parcel.obtain();
        state.writeToParcel(copy, 0);
        // Writing leaves the position at the end, so it is rewound or createFromParcel would read
        // past the data.
        copy.setDataPosition(0);
        assertEquals(7, SlidingPanel.SavedState.CREATOR.createFromParcel(copy).panelState);
    }

    @Test
    public void sectionBackgroundAdapterGivesTextRowsTheDefaultBackground() {
        final SectionBackgroundAdapter adapter = new SectionBackgroundAdapter(context);
        adapter.add("One");
        adapter.add("Two");
        final ListView list = new ListView(context);
        for (int position = 0; position < 2; position++) {
            // With a null convertView there is no row to reuse, so each call must build its own
            // TextView.
            final TextView row = (TextView) adapter.getView(position, null, list);
            assertEquals(adapter.getItem(position), row.getText().toString());
            // The Robolectric shadow tells which resource id the background drawable was created
            // from.
            assertEquals(R.drawable.dash_list_selector_holo_light_000,
                    shadowOf(row.getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void scrollingTextViewAlwaysReportsFocus() {
        final ScrollingTextView view = new ScrollingTextView(context, Robolectric.buildAttributeSet().build());
        // hasFocus stays false while isFocused reports true, so the view answers as focused
        // without actually holding focus.
        assertFalse(view.hasFocus());
        assertTrue(view.isFocused());
    }

    @Test
    public void visibilityAnimationListenerHidesItsView() {
        final View view = new View(context);
        new VisibilityAnimationListener(view).onAnimationEnd(null);
        assertEquals(View.GONE, view.getVisibility());
    }

    @Test
    public void aScreenIsSmallUpTo500PixelsHigh() {
        // h500dp at mdpi gives 1 pixel per dp, so the screen is exactly 500 pixels high, the
        // largest that still counts as small.
        RuntimeEnvironment.setQualifiers("w320dp-h500dp-mdpi");
        assertTrue(ScreenUtils.isSmallScreen(context));
        // Both an application context and an activity are checked, since callers may pass either.
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(ScreenUtils.isSmallScreen(activity));

        // At 501 pixels the screen is one over the limit.
        RuntimeEnvironment.setQualifiers("w320dp-h501dp-mdpi");
        assertFalse(ScreenUtils.isSmallScreen(context));
        assertFalse(ScreenUtils.isSmallScreen(Robolectric.buildActivity(Activity.class).setup().get()));

        // A null context answers not small instead of throwing.
        assertFalse(ScreenUtils.isSmallScreen(null));
    }
}
