// Stand-in for the image slider's slide model (not the real library): one image URL.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    /**
     * Only a URL is kept, while the library's model also takes a title and a scale type.
     */
    public final String imageUrl;

    public SlideModel(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
