/*
 * A single-method callback that signals readiness and carries no data.
 */
package it.tornevia.apps.cardboardcinema;

interface FrameCallback {
    void onReady();
}
