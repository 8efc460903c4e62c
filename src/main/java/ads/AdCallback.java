/*
 * Lets a caller resume its own flow once the interstitial step is over.
 */
package ads;

/** Runs once when an interstitial flow ends (closed, failed to show, no ad, or ads off). */
public interface AdCallback {
    void onAdClosed();
}
