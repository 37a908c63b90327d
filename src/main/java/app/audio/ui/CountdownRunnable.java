/*
 * Background loop that advances the fragment's segmentDone counter once per second until it
 * reaches segmentTotal, sending message 300 to the fragment's handler after each step.
 */
package app.audio.ui;

public class CountdownRunnable implements Runnable {
    public final VoiceFragment fragment;

    public CountdownRunnable(VoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // The loop sends nothing if segmentDone already equals or exceeds segmentTotal; e.g. 0
            // of 3 gives three messages over about three seconds.
            while (fragment.segmentDone < fragment.segmentTotal) {
                Thread.sleep(1000);
                fragment.segmentDone += 1;
                //向主线程发送消息
                fragment.workHandler.sendEmptyMessage(300);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            // Sets the interrupt flag again so the thread's owner can still see the stop request.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
