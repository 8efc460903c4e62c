/*
 * Lets the splash screen carry on once its interstitial step is over.
 */
package ads;

/** Runs when the splash interstitial is dismissed or fails to show. */
public interface AdDismissListener {
    void onAdDismissed();
}
