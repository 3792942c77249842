package com.eltarix.quitcrackserver.util.record;

/**
 * Audio recorder of the record screen. The screen records with MediaRecorder itself and only
 * declares a field of this type, so nothing is called on it.
 */
public class AudioRecorder {
}
