package com.eltarix.quitcrackserver.util.im;

/**
 * A chat function button was tapped; flag says which (1 picture, 2 camera, 3 location, 4 file,
 * 5 video, 6 voice).
 */
public class ImageEvent {
    private final int flag;

    public ImageEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
