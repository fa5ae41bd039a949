// Stand-in for a camera: replaces OpenCV's VideoCapture (it comes first on the class path) with
// only the members CamPanel calls. Each frame is the image file named by the system property
// camera.image (default stubs/camera.jpg, a blank 640x480 placeholder), read through the real
// OpenCV library.
package org.opencv.highgui;

import org.opencv.core.Mat;

public class VideoCapture {

	public VideoCapture(int device) {
	}

	public boolean grab() {
		try {
			Thread.sleep(1000 / 30);
		} catch (InterruptedException e) {
			return false;
		}
		return true;
	}

	public boolean retrieve(Mat image) {
		Mat read = Highgui.imread(System.getProperty("camera.image", "stubs/camera.jpg"));
		read.copyTo(image);
		return !read.empty();
	}
}
