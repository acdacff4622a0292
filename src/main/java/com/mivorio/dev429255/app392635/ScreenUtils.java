package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtils
{
     /**
      * Return true if the screen is at most 500 pixels high.
      * @param context A Context object, this can be the Application context.
      * @return true if screen is small
      */
     public static boolean isSmallScreen(Context context) {
    	 DisplayMetrics metrics = new DisplayMetrics();
    	 // A null context always gives false.
    	 if (context != null) {
	    	 if (context instanceof Activity) {
	    		 // For an Activity, the metrics come from the window's default display.
	    		 ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
	    	 }
    		 else
        	 {
		         Resources resources = context.getResources();
		         // Without resources, the new DisplayMetrics keeps heightPixels at 0, so this case
		         // counts as small.
		         if (resources != null) {
		             metrics = resources.getDisplayMetrics();
		         }
		     }
    	 }
         // For example, 480 pixels high gives true and 800 gives false.
         return (context != null && metrics != null && metrics.heightPixels <= 500);
     }
}
