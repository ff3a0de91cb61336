/*
 * Runnable that creates the target file and writes the bitmap into it as PNG. PNG is lossless, so
 * the quality argument 0 is ignored. Errors are only printed, and the finally block closes the
 * stream whether or not compression succeeded.
 */
package com.rensavel.ui.common;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapSaver implements Runnable {
	Bitmap bitmap = null;
	FileOutputStream outputStream = null;
	File file = null;

	private BitmapSaver(Bitmap b, File f){
		this.bitmap = b;
		this.file = f;
	}

	@Override
	public final void run() {
		try{
			file.createNewFile();

			outputStream = new FileOutputStream(file);
			if(bitmap!=null && bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream)){
				outputStream.flush();
				outputStream.close();
			}

		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(outputStream!=null){
				try{
					outputStream.close();
				}catch(IOException ie){
					ie.printStackTrace();
				}
			}
		}
	}
}
