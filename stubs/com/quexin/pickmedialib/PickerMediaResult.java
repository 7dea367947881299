// Replacement for the media-picker library's PickerMediaResult (not served here).
package com.quexin.pickmedialib;

import android.app.Activity;

import java.util.ArrayList;

public class PickerMediaResult {
    private final int requestCode;
    private final int resultCode;
    private final ArrayList<MediaModel> resultData;

    public PickerMediaResult(int requestCode, int resultCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return resultCode == Activity.RESULT_OK && !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
