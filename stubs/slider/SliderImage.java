// Stand-in for the image slider's slide model (not the real library): one image URL.
package slider;

public class SliderImage {
    public final String imageUrl;

    public SliderImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
