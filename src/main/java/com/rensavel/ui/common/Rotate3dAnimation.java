/*
 * Rotates a view about its vertical axis with perspective, building each frame's matrix with a
 * Camera. The angle is interpolated linearly from fromDegrees to toDegrees, and the transform is
 * centred on (centerX, centerY).
 */
package com.rensavel.ui.common;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Rotate3dAnimation extends Animation {
	private float fromDegrees;
	private float toDegrees;
	private float centerX;
	private float centerY;
	private Camera camera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY){
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
	}

	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight){
		// The Camera is created here, so applyTransformation depends on initialize having run
		// first.
		super.initialize(width, height, parentWidth, parentHeight);
		camera = new Camera();
	}

	@Override  
	protected final void applyTransformation(float interpolatedTime, Transformation t){  
		// Example: from 0 to 90 at interpolatedTime 0.5 gives 45.
		float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;  
		final float centerX = this.centerX;  
		final float centerY = this.centerY;  
		final Matrix matrix = t.getMatrix();  

		// From 76 degrees onward in either direction the view is drawn fully edge-on at 90; for
		// example, 80 renders as 90.
		if(degrees<=-76.0f){  
			camera.save();  
			camera.rotateY(-90);  
			camera.getMatrix(matrix);  
			camera.restore();  
		}else if(degrees>=76.0f){  
			camera.save();  
			camera.rotateY(90);  
			camera.getMatrix(matrix);  
			camera.restore();  
		}else{
			camera.save();  
			camera.translate(0.0f, 0.0f, centerX);  //将要变换的view移到一定位置
			camera.rotateY(degrees);  
			camera.translate(0.0f, 0.0f, -centerX); //再将它移会来
			camera.getMatrix(matrix);  
			camera.restore();  
		}  
		// Translating before and after makes the rotation pivot on (centerX, centerY) rather than
		// the view's top-left corner.
		matrix.preTranslate(-centerX, -centerY);  
		matrix.postTranslate(centerX, centerY);  
	}
}
