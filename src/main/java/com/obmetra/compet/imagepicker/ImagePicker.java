package com.obmetra.compet.imagepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's picture and video picker (ImagePickerActivity) with the given options; the
 * caller gets the picked files' paths back in onActivityResult as the string list "selectItems".
 */
public class ImagePicker {

    public static final String EXTRA_SELECT_ITEMS = "selectItems";

    private static ImagePicker instance;

    String title = "";
    boolean showCamera;
    boolean showImage = true;
    boolean showVideo;
    boolean filterGif;
    boolean singleType;
    boolean allowVideoCapture;
    int maxCount = 1;
    ImageLoader imageLoader;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) {
            instance = new ImagePicker();
        }
        return instance;
    }

    public ImagePicker setTitle(String title) {
        this.title = title;
        return this;
    }

    /** Offers a first cell that takes a photo (or records a video, see start). */
    public ImagePicker showCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImagePicker showImage(boolean showImage) {
        this.showImage = showImage;
        return this;
    }

    public ImagePicker showVideo(boolean showVideo) {
        this.showVideo = showVideo;
        return this;
    }

    /** Leaves GIF pictures out of the list. */
    public ImagePicker filterGif(boolean filterGif) {
        this.filterGif = filterGif;
        return this;
    }

    /** Pictures and videos can't be picked together. */
    public ImagePicker setSingleType(boolean singleType) {
        this.singleType = singleType;
        return this;
    }

    public ImagePicker setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImagePicker setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * @param allowVideoCapture whether the camera cell may also record a video (when videos are shown)
     */
    public void start(Activity activity, boolean allowVideoCapture, int requestCode) {
        this.allowVideoCapture = allowVideoCapture;
        activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class), requestCode);
    }
}
