/*
 * Reports the image URL and index of a tapped thumbnail.
 */
package app.adapter;

public interface ImageSelectListener {
    public void onImageSelected(String imageURL , int position);
}
