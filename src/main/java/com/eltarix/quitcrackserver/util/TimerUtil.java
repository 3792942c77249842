package com.eltarix.quitcrackserver.util;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 计时器
 */

public class TimerUtil {
    /**
     * A countdown of 0 or less means counting up. spendTime holds the elapsed seconds.
     */
    private int countdown = 0;
    private int spendTime = 0;
    private TimerListener timerListener;
    private Disposable mDisposable;

    public TimerUtil() {
    }

    public TimerUtil(int countdown, TimerListener listener) {
        this.timerListener = listener;
        this.countdown = countdown;
    }

    public TimerUtil(TimerListener listener) {
        this.timerListener = listener;
    }

    public void start() {
        startTiming();
    }

    public TimerUtil setCountdown(int time) {
        this.countdown = time;
        return this;
    }

    public TimerUtil setTimerListener(TimerListener listener) {
        this.timerListener = listener;
        return this;
    }

    public void pause() {
        // spendTime is kept, so a later start resumes from the elapsed time.
        if (null != mDisposable)
            mDisposable.dispose();
    }

    public void stop() {
        if (null != mDisposable)
            mDisposable.dispose();
        // Resets elapsed time, so the next start begins from zero or from the full countdown.
        spendTime = 0;
    }

    private void startTiming() {
        // The first tick comes after one second. The listener runs on the Android main thread.
        // A timing still running is ended first, so only one interval ticks.
        if (null != mDisposable)
            mDisposable.dispose();
        mDisposable = Flowable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            spendTime++;
            //倒计时 countdown > 0
            if (countdown > 0) {
                if (null != timerListener)
                    timerListener.time(timeChange(countdown - spendTime));
                // With a countdown of 90, the first tick reports "00:01:29" and the 90th reports
                // "00:00:00", after which ticking stops and a later start counts down from 90.
                if (countdown == spendTime) {
                    stop();
                }
            } else {//正计时
                if (null != timerListener)
                    timerListener.time(timeChange(spendTime));
            }
        });
    }

    /**
     * Splits seconds into zero-padded hours, minutes and seconds, e.g. 3725 gives "01:02:05".
     * Hours above 99 print wider.
     */
    private String timeChange(int time) {
        int hour = time / 3600;
        int surplus_time = time - hour * 3600;
        int min = surplus_time / 60;
        int sec = surplus_time - min * 60;
        String str_min = min <= 9 ? "0" + min : min + "";
        String str_sec = sec <= 9 ? "0" + sec : sec + "";
        String str_hou = hour <= 9 ? "0" + hour : hour + "";
        return str_hou + ":" + str_min + ":" + str_sec;
    }

    public interface TimerListener {
        void time(String time);
    }
}
