package com.zenvolio.ffmpeg;

import android.content.Context;

import com.zenvolio.ffmpeg.exception.FfmpegLoadException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the maker's ffmpeg wrapper (com.zenvolio.ffmpeg), outside code that can't be had.
 * Where the phone app ran the ffmpeg program it ships, this runs the machine's ffmpeg program
 * (Debian's package `ffmpeg`; the system property `app.ffmpeg` may name another). Each call runs
 * on the caller's thread and returns when ffmpeg has ended.
 */
public class Ffmpeg {

    private static Ffmpeg instance;

    private final String program = System.getProperty("app.ffmpeg", "ffmpeg");
    private volatile Process process;

    public static synchronized Ffmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new Ffmpeg();
        }
        return instance;
    }

    /**
     * Checks that the program runs: onSuccess when `ffmpeg -version` ends well, onFailure when it
     * fails; FfmpegLoadException when there is no program to start.
     */
    public void loadBinary(FfmpegListener listener) throws FfmpegLoadException {
        int exit;
        try {
            Process p = new ProcessBuilder(program, "-version").redirectErrorStream(true).start();
            drain(p, null, null);
            exit = p.waitFor();
        } catch (IOException e) {
            throw new FfmpegLoadException(e.getMessage());
        } catch (InterruptedException e) {
            exit = -1;
        }
        if (exit == 0) {
            listener.onSuccess();
        } else {
            listener.onFailure();
        }
    }

    /**
     * Runs one command line (arguments split at spaces): onStart, each output line to onProgress
     * and onOutput, then onSuccess with the whole output when ffmpeg exits with 0, else onFailure,
     * and onFinish in both cases.
     */
    public void execute(String command, FfmpegTask task) {
        List<String> args = new ArrayList<>();
        args.add(program);
        args.add("-nostdin");
        args.addAll(Arrays.asList(command.trim().split("\\s+")));
        task.onStart();
        StringBuilder output = new StringBuilder();
        boolean ok;
        try {
            process = new ProcessBuilder(args).redirectErrorStream(true).start();
            drain(process, task, output);
            ok = process.waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            output.append(e);
            ok = false;
        }
        process = null;
        if (ok) {
            task.onSuccess(output.toString());
        } else {
            task.onFailure(output.toString());
        }
        task.onFinish();
    }

    /** Ends the command now running, if any; it then reports a failure. */
    public void stop() {
        Process p = process;
        if (p != null) {
            p.destroy();
        }
    }

    private static void drain(Process p, FfmpegTask task, StringBuilder output) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
        String line;
        while ((line = reader.readLine()) != null) {
            if (task != null) {
                task.onProgress(line);
                task.onOutput(line);
                output.append(line).append('\n');
            }
        }
    }
}
