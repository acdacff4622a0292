/*
 * Chooses which ad network serves an ad and which one to try next when that fails. All choice
 * state lives in static fields, so every instance shares it. selectNetwork draws a random number
 * from 0 to 99 and compares it against running cut-offs built from per-network percentages. It
 * then makes itself the chosen network's fallback listener and rewinds the fallback index.
 * loadNextFallbackNetwork steps that index forward to find the next network by fixed slot,
 * attaches itself again and hands the network the matching ad view. The onActivity methods forward
 * lifecycle events to each network object that has been created.
 */
package com.mivorio.dev429255.app392635;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdNetworkManager implements FallbackListener {

    //
    // Statics & Constants
    //

    private static boolean adMobDisabled;
    /**
     * This is constant false, so LeadBolt is never counted, weighted or chosen as a fallback.
     */
    private static final boolean leadBoltEnabled = false;
    /**
     * This is constant true, so selectNetwork always runs its weighted draw; if it were false the
     * method would return null.
     */
    private static final boolean percentagesEnabled = true;
    private static AdMobNetwork adMobNetwork;
    private static MillennialMediaNetwork millennialMediaNetwork;
    private static MobPartnerNetwork mobPartnerNetwork;
    private static AdZerkNetwork adZerkNetwork;
    private static Media152Network media152Network;
    private static LeadBoltNetwork leadBoltNetwork;
    private static EmptyAdBanner adIQuityNetwork;
    private static AmazonNetwork amazonNetwork;
    private static SamsungAdHubNetwork samsungAdHubNetwork;
    private static AppLovinNetwork appLovinNetwork;
    private static StartAppNetwork startAppNetwork;
    private static AirpushNetwork airpushNetwork;
    private static StaticAdNetwork staticAdNetwork;
    /**
     * A value of -1 means the weight is not set yet. selectNetwork replaces the enabled weights
     * whenever their sum is not exactly 100.
     */
    private static int adMobPercentage = -1;
    private static int millennialMediaPercentage = -1;
    private static int mobPartnerPercentage = -1;
    private static int adZerkPercentage = -1;
    private static int media152Percentage = -1;
    private static int leadBoltPercentage = -1;
    private static int adIQuityPercentage = -1;
    private static int amazonPercentage = -1;
    private static int samsungAdHubPercentage = -1;
    private static int appLovinPercentage = -1;
    private static int startAppPercentage = -1;
    private static int airpushPercentage = -1;
    private static int staticAdPercentage = -1;
    /**
     * Cut-offs are running totals of the weights in network order. A draw below a network's
     * cut-off, and not below an earlier network's, picks that network.
     */
    private static int adMobCutOff = -1;
    private static int millennialMediaCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int media152CutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int staticAdCutOff = -1;
    /**
     * While this is false, selectNetwork rebuilds every enabled cut-off on each call; resetState
     * sets it back to false.
     */
    private static boolean cutOffsSet = false;
    /**
     * Evaluated during static initialisation, while adMobDisabled still holds its default false.
     * countEnabledNetworks therefore gives 1, so this is 7, the highest slot the fallback scan
     * visits.
     */
    private static final int maxFallbackIndex = Math.max(countEnabledNetworks(), 7);
    /**
     * Slot of the network tried last. selectNetwork and resetFallbackIndex set it to 0, and each
     * fallback call with a view advances it by one.
     */
    private static int currentFallbackIndex;

    /*package*/ static void initialize() {
    }

    /*package*/ static void onActivityCreated(Activity activity) {
        // Networks that were never created stay null and are skipped, so only networks obtained
        // through the getters receive the event.
        if (adMobNetwork != null)
            adMobNetwork.onActivityCreated(activity);
        if (millennialMediaNetwork != null)
            millennialMediaNetwork.onActivityCreated(activity);
        if (mobPartnerNetwork != null)
            mobPartnerNetwork.onActivityCreated(activity);
        if (adZerkNetwork != null)
            adZerkNetwork.onActivityCreated(activity);
        if (media152Network != null)
            media152Network.onActivityCreated(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onActivityCreated(activity);
        if (adIQuityNetwork != null)
            adIQuityNetwork.onActivityCreated(activity);
        if (amazonNetwork != null)
            amazonNetwork.onActivityCreated(activity);
        if (samsungAdHubNetwork != null)
            samsungAdHubNetwork.onActivityCreated(activity);
        if (appLovinNetwork != null)
            appLovinNetwork.onActivityCreated(activity);
        if (startAppNetwork != null)
            startAppNetwork.onActivityCreated(activity);
        if (airpushNetwork != null)
            airpushNetwork.onActivityCreated(activity);
        if (staticAdNetwork != null)
            staticAdNetwork.onActivityCreated(activity);
    }

    /*package*/ static void resetState() {
        // The cut-offs are cleared only when AdMob was disabled, which makes selectNetwork rebuild
        // them on its next call; in every case AdMob is enabled again afterwards.
        if (adMobDisabled) {
            cutOffsSet = false;

            adMobCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            media152CutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            staticAdCutOff = -1;
        }

        adMobDisabled = false;
    }

    /*package*/ static void onActivityStarted(Activity activity) {
        // Same null-checked forwarding as onActivityCreated, applied to the start event.
        if (adMobNetwork != null)
            adMobNetwork.onActivityStarted(activity);
        if (millennialMediaNetwork != null)
            millennialMediaNetwork.onActivityStarted(activity);
        if (mobPartnerNetwork != null)
            mobPartnerNetwork.onActivityStarted(activity);
        if (adZerkNetwork != null)
            adZerkNetwork.onActivityStarted(activity);
        if (media152Network != null)
            media152Network.onActivityStarted(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onActivityStarted(activity);
        if (adIQuityNetwork != null)
            adIQuityNetwork.onActivityStarted(activity);
        if (amazonNetwork != null)
            amazonNetwork.onActivityStarted(activity);
        if (samsungAdHubNetwork != null)
            samsungAdHubNetwork.onActivityStarted(activity);
        if (appLovinNetwork != null)
            appLovinNetwork.onActivityStarted(activity);
        if (startAppNetwork != null)
            startAppNetwork.onActivityStarted(activity);
        if (airpushNetwork != null)
            airpushNetwork.onActivityStarted(activity);
        if (staticAdNetwork != null)
            staticAdNetwork.onActivityStarted(activity);
    }

    /*package*/ static void onActivityResumed(Activity activity) {
        // Same null-checked forwarding, applied to the resume event.
        if (adMobNetwork != null)
            adMobNetwork.onActivityResumed(activity);
        if (millennialMediaNetwork != null)
            millennialMediaNetwork.onActivityResumed(activity);
        if (mobPartnerNetwork != null)
            mobPartnerNetwork.onActivityResumed(activity);
        if (adZerkNetwork != null)
            adZerkNetwork.onActivityResumed(activity);
        if (media152Network != null)
            media152Network.onActivityResumed(activity);
        if (leadBoltNetwork != null)
            leadBoltNetwork.onActivityResumed(activity);
        if (adIQuityNetwork != null)
            adIQuityNetwork.onActivityResumed(activity);
        if (amazonNetwork != null)
            amazonNetwork.onActivityResumed(activity);
        if (samsungAdHubNetwork != null)
            samsungAdHubNetwork.onActivityResumed(activity);
        if (appLovinNetwork != null)
            appLovinNetwork.onActivityResumed(activity);
        if (startAppNetwork != null)
            startAppNetwork.onActivityResumed(activity);
        if (airpushNetwork != null)
            airpushNetwork.onActivityResumed(activity);
        if (staticAdNetwork != null)
            staticAdNetwork.onActivityResumed(activity);
    }

    /*package*/ static void onActivityStopped() {
        // The networks have no stop or destroy hooks, so these two events are not forwarded.
    }

    /*package*/ static void onActivityDestroyed(Activity activity) {
    }

    /*package*/ static void checkNetworks() {
        // Visits each existing network; no per-network work is done here.
        if (adMobNetwork != null) {
            AdMobNetwork network = adMobNetwork;
        }
        if (millennialMediaNetwork != null) {
            MillennialMediaNetwork network = millennialMediaNetwork;
        }
        if (mobPartnerNetwork != null) {
            MobPartnerNetwork network = mobPartnerNetwork;
        }
        if (adZerkNetwork != null) {
            AdZerkNetwork network = adZerkNetwork;
        }
        if (media152Network != null) {
            Media152Network network = media152Network;
        }
        if (leadBoltNetwork != null) {
            LeadBoltNetwork network = leadBoltNetwork;
        }
        if (adIQuityNetwork != null) {
            EmptyAdBanner network = adIQuityNetwork;
        }
        if (amazonNetwork != null) {
            AmazonNetwork network = amazonNetwork;
        }
        if (samsungAdHubNetwork != null) {
            SamsungAdHubNetwork network = samsungAdHubNetwork;
        }
        if (appLovinNetwork != null) {
            AppLovinNetwork network = appLovinNetwork;
        }
        if (startAppNetwork != null) {
            StartAppNetwork network = startAppNetwork;
        }
        if (airpushNetwork != null) {
            AirpushNetwork network = airpushNetwork;
        }
        if (staticAdNetwork != null) {
            StaticAdNetwork network = staticAdNetwork;
        }
    }

    //
    // Private Implementation
    //
    private static int countEnabledNetworks() {

        // Counts AdMob unless it is disabled, and LeadBolt only when it is enabled. With the
        // current flags the result is 1, or 0 once AdMob is disabled.
        int enabledCount = 0;

        if (!adMobDisabled) {
            enabledCount += 1;
        }
        if (leadBoltEnabled) {
            enabledCount += 1;
        }

        return enabledCount;
    }

    /**
     * The network is created on the first request and reused afterwards; from then on the
     * lifecycle forwarding reaches it.
     */
    private static AdNetwork getAdMobNetwork() {
        if (adMobNetwork == null) {
            adMobNetwork = new AdMobNetwork();
        }
        return adMobNetwork;
    }

    /**
     * Created lazily in the same way as AdMob; with LeadBolt switched off, no caller in this class
     * reaches it.
     */
    private static AdNetwork getLeadBoltNetwork() {
        if (leadBoltNetwork == null) {
            leadBoltNetwork = new LeadBoltNetwork();
        }
        return leadBoltNetwork;
    }

    @Override
    public void resetFallbackIndex() {
        // Rewinds the index so the next loadNextFallbackNetwork call starts scanning from slot 1.
        currentFallbackIndex = 0;
    }

    @Override
    public void loadNextFallbackNetwork(View adView) {
        // Without an ad view, nothing is chosen and the index does not advance.
        if (adView != null) {
            AdNetwork adNetwork = null;
            // The index goes up by one per call rather than jumping to the slot found, so each
            // call starts one slot further on. Example: after selectNetwork sets it to 0, the
            // first call scans from 1 and picks AdMob; the second scans 2 to 7 and, with LeadBolt
            // off, finds nothing.
            for (int i = ++currentFallbackIndex; i <= maxFallbackIndex; i++) {
                // Slot 1 is AdMob and slot 4 is LeadBolt; every other slot is passed over.
                if (!adMobDisabled && i == 1) {
                    adNetwork = getAdMobNetwork();
                    break;
                }
                if (leadBoltEnabled && i == 4) {
                    adNetwork = getLeadBoltNetwork();
                    break;
                }
            }

            // Attaches this manager as the network's fallback listener and clears its noFallback
            // flag, the same way selectNetwork does.
            if (adNetwork != null) {
                adNetwork.fallbackListener = this;
                adNetwork.noFallback = false;
            }

            if (adNetwork != null) {
                // get view for network corresponding to the priority
                final View view = AdViewHelper.findAdView(adView, adNetwork.getPriority());
                // If no view matches the network's priority, the network is not handed a view.
                if (view != null) {
                    adNetwork.isViewReady(view);
                }
            }
        }
    }

    //
    // Public Implementation
    //

    public AdNetwork selectNetwork() {
        // Stays null, and null is returned, when no enabled network's cut-off is above the draw.
        AdNetwork adNetwork = null;
        if (percentagesEnabled) {
            final Random random = new Random();
            // The draw is in 0..99, to be compared against cut-offs whose total ends at 100.
            final int randomInt = random.nextInt(100);
            int percentageSum = 0;
            int totalEnabledNetworks = countEnabledNetworks();

            if (!adMobDisabled) {
                percentageSum += adMobPercentage;
            }
            if (leadBoltEnabled) {
                percentageSum += leadBoltPercentage;
            }

            // Weights are spread evenly whenever they do not total 100, which includes the first
            // call, when they are still -1. Example: three enabled networks give 33 each with
            // remainder 1, so the first gets 34 and the total is 100; a single network gets 100.
            if (percentageSum != 100 && totalEnabledNetworks > 0) {
                int remainder = 100 % totalEnabledNetworks;
                int percentageAmount = (totalEnabledNetworks == 1) ? 100 : 100 / totalEnabledNetworks;
                if (!adMobDisabled) {
                    adMobPercentage = percentageAmount + remainder;
                    // The remainder goes only to the first enabled network; later networks get the
                    // plain share.
                    remainder = 0;
                }
                if (leadBoltEnabled) {
                    leadBoltPercentage = percentageAmount + remainder;
                }
            }

            // Example with only AdMob enabled: a weight of 100 gives adMobCutOff 100, so every
            // draw from 0 to 99 picks AdMob.
            if (!cutOffsSet) {
                percentageSum = 0;
                if (!adMobDisabled) {
                    percentageSum += adMobPercentage;
                    adMobCutOff = percentageSum;
                }
                if (leadBoltEnabled) {
                    percentageSum += leadBoltPercentage;
                    leadBoltCutOff = percentageSum;
                }
            }

            // Networks are tested in the order their cut-offs were summed, so each one owns the
            // band from the previous cut-off up to its own.
            if (!adMobDisabled && randomInt < adMobCutOff) {
                adNetwork = getAdMobNetwork();
            } else if (leadBoltEnabled && randomInt < leadBoltCutOff) {
                adNetwork = getLeadBoltNetwork();
            }
            if (adNetwork != null) {
                adNetwork.fallbackListener = this;
                adNetwork.noFallback = false;
                // A fresh selection restarts the fallback scan at slot 1.
                currentFallbackIndex = 0;
            }
        }
        return adNetwork;
    }

}
