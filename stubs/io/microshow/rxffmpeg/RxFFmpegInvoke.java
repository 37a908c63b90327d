// Stand-in for RxFFmpeg (io.microshow.rxffmpeg, not on Maven Central): runs the command with this machine's ffmpeg,
// reports its progress from ffmpeg's "time=" lines against the input's duration, and finishes, fails
// or is cancelled as the process does.
package io.microshow.rxffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    volatile Process process;
    volatile boolean cancelled;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Observable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Observable.<RxFFmpegProgress>create(emitter -> {
            long start = System.currentTimeMillis();
            cancelled = false;
            // This stub runs the ffmpeg program found on this machine's PATH as a separate
            // process, where the library runs the native ffmpeg it bundles inside the app.
            Process running = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true).start();
            process = running;
            StringBuilder output = new StringBuilder();
            double duration = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(running.getInputStream()))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    output.append(line).append('\n');
                    Matcher d = DURATION.matcher(line);
                    if (duration == 0 && d.find()) {
                        duration = seconds(d);
                    }
                    Matcher t = TIME.matcher(line);
                    if (t.find()) {
                        int ratio = duration > 0 ? (int) (seconds(t) * 100 / duration) : -1;
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_PROGRESS, ratio, System.currentTimeMillis() - start));
                    }
                }
            }
            int code = running.waitFor();
            process = null;
            if (cancelled) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, System.currentTimeMillis() - start));
            } else if (code == 0) {
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, System.currentTimeMillis() - start));
            } else {
                Log.e("RxFFmpegInvoke", output.toString());
                emitter.tryOnError(new RuntimeException("ffmpeg exited with " + code));
                return;
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    /** Stops the running command; its caller is told it was cancelled. */
    public void exit() {
        Process running = process;
        if (running != null) {
            cancelled = true;
            running.destroy();
        }
    }

    public void onDestroy() {
        exit();
    }
}
