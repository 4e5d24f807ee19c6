// Stand-in for the GDT ad SDK's data bound to an ad view.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();

    int getECPM();

    <T> T getProperty(Class<T> type);

    interface VideoPlayer {
        int getVideoState();

        int getDuration();

        int getCurrentPosition();
    }
}
