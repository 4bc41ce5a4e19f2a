/*
 * Static helpers for image work: scaling bitmaps, drawing them on a canvas, decoding raw resources
 * and byte arrays, rendering a view into a bitmap, saving a bitmap to external storage, and
 * fetching one image over HTTP. Most methods catch their own failures, print the stack trace and
 * return null, so callers must check results for null. getData reads the response into a byte
 * array and hands it to Bytes2Bitmap for decoding.
 */
package com.dalmerix.myapplication2.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Tool {
	public static final int REQUEST_ACTION_PICK = 1;//選取相片
	public static final String SETTING = "SETTING";
	public static final String FILENUMBER = "FILENUMBER";
	public static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
	public static final String LINE_CLASS_NAME = "jp.naver.line.android.activity.selectchat.SelectChatActivity";
	public static final String[] CASE_URL = {
			"http://i.imgur.com/zAKN0uy.png",//0
			"http://i.imgur.com/mBEFC12.png",//1
			"http://i.imgur.com/WuCKPCt.png",//2
			"http://i.imgur.com/nEfhmdM.png",//3
			"http://i.imgur.com/CF541tT.png",//4
			"http://i.imgur.com/hUEluLW.png",//5
			"http://i.imgur.com/WD00q9r.png",//6
			"http://i.imgur.com/0lxPVFN.png",//7
			"http://i.imgur.com/Dnrgtp5.png"//8
	};
	/**
	 * Nine rows of two ints, the same count as CASE_URL; rows 0 and 1 hold 500 as the second
	 * value, the rest 700.
	 */
	public static final int[][] CASE_SIZE = {
			{1000,500},//0
			{1000,500},//1
			{1000,700},//2
			{1000,700},//3
			{1000,700},//4
			{1000,700},//5
			{1000,700},//6
			{1000,700},//7
			{1000,700},//8

	};
	public static final String[] GLASS_URL = {
			"http://i.imgur.com/1GDu3Q9.png",//0
			"http://i.imgur.com/wB5JoiD.png"//1

	};
	public static final int L_CASE_SIZE[] = {1000,500};//0
	public static final int L_chocolate_SIZE[] = {150,150};
	public static final int L_BODY_SIZE[] = {330,350};
	/**
	 * Instance state set only by setBitmap; none of the static helpers can read it.
	 */
	Bitmap bmp = null;

	public static void getserverphotourl(){
	}
	
	public void setBitmap(Bitmap mBitmap){
		bmp = mBitmap;
	}
	/*
	 * 將相片縮放成自定義的大小
	 */
	public static Bitmap resizephoto(Bitmap mbmp,int width,int height){
		Bitmap resizebmp = null;
		try{
			Matrix matrix = new Matrix();
			// Only OutOfMemoryError is caught, so a null mbmp throws NullPointerException to the
			// caller.
			int sourceHeight = mbmp.getHeight();
			int sourceWidth = mbmp.getWidth();
			// The vertical factor is height over source height and the horizontal one is width over
			// source width; a 2000x1000 source sized to 1000,500 gets 0.5 on both. Null is
			// returned if memory runs out.
			float scaleHeight = ((float) height / sourceHeight);
			float scaleWidth = ((float) width / sourceWidth);
			matrix.postScale(scaleWidth, scaleHeight);
			// The whole source area is copied through the matrix, and true turns on filtering for
			// smoother scaling.
			resizebmp = Bitmap.createBitmap(mbmp, 0, 0, sourceWidth, sourceHeight, matrix, true);
		}catch (OutOfMemoryError mm) {
			mm.printStackTrace();
		}
		return resizebmp;
	}
	/**
	 * Width is used for both sides, so a 2000x1000 source with width 300 comes out 300x300 and
	 * loses its aspect ratio; returns null if memory runs out.
	 */
	public static Bitmap resizephoto(Bitmap mbmp,int width){
		Bitmap resizebmp = null;
		try{
			resizebmp = Bitmap.createScaledBitmap(mbmp, width, width, true);
		}catch (OutOfMemoryError mm) {
			mm.printStackTrace();
		}
		return resizebmp;
	}
	
	/*
	 * 將bitmap畫在自定義的位置上
	 */
	
	public static void drawmybitmap(Canvas canvas,Bitmap value,int x,int y){
			// A null canvas throws NullPointerException here, which is only printed; the null
			// paint draws with default settings.
			try {
				canvas.drawBitmap(value, x,y, null);
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
	}	
	
	//讀取範例圖片
	public static Bitmap getLocalBitmap(Context con,int id){
			// openRawResource throws Resources.NotFoundException for an id that is not a resource,
			// and that is not caught.
			InputStream is = null;
		try{
			is = con.getResources().openRawResource(id);
			}catch(OutOfMemoryError m){
				m.printStackTrace();
			}
			Bitmap bitmap = BitmapFactory.decodeStream(is,null,getBitmapOptions());
			// The stream is closed only after decoding, because decodeStream reads from it; a
			// failed close is just printed.
			try { if (is != null) is.close(); } catch (IOException e) { e.printStackTrace(); }
			return bitmap;
		}
	//讀取範例圖片的取樣
		public static BitmapFactory.Options getBitmapOptions(){

			// Asks the decoder for pixel memory the system may reclaim and later re-decode from
			// the shared input.
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			options.inInputShareable = true;
			return options;
		}

		/*
		 * 將view變bitmap
		 */
	public static Bitmap loadBitmapFromView(View v) {  
	    // Sized from the current width and height, so the view must already have a nonzero size or
	    // createBitmap throws.
	    Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);      
	    Canvas c = new Canvas(b);  
	    // Measures to the layout params as exact sizes, then lays the view out at 0,0 so it draws
	    // into the top-left of b.
	    v.measure(View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().width, View.MeasureSpec.EXACTLY),   
	             View.MeasureSpec.makeMeasureSpec(v.getLayoutParams().height, View.MeasureSpec.EXACTLY));   
	    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());   
	    v.draw(c);  
	    return b;   
	}
		
		/*
		 * 將bitmap存成file設定路徑
		 */
		public static File savebitmapfile(int count, Bitmap mpic){
			FileOutputStream fos = null;
			File f = null;
			// 儲存位置：使用Environment.getExternalStorageDirectory()
			//        獲得外部儲存路徑
			try {
				f = new File(Environment.getExternalStorageDirectory()
						+ File.separator + count + "card.JPEG");
				// An existing file of the same name is replaced; the data is PNG despite the name,
				// e.g. count 3 gives 3card.JPEG.
				fos = new FileOutputStream(f);
				// PNG is lossless, so the quality value 100 has no effect.
				mpic.compress(Bitmap.CompressFormat.PNG, 100,
						fos);
				fos.flush();
				fos.close();
			} catch (FileNotFoundException exn) {
				exn.printStackTrace();
				f = null;
			} catch (IOException e) {
				e.printStackTrace();
				f = null;
			}
			// null when opening or writing failed.
			return f;
		}
		/*
		 * 讀取照片資料
		 */
		public static Bitmap Bytes2Bitmap(byte[] b) {
			// An empty array gives null without decoding; a null array throws
			// NullPointerException, and undecodable bytes make decodeByteArray return null.
			if (b.length != 0) {
				return BitmapFactory.decodeByteArray(b, 0, b.length);
			} else {
				return null;
			}
		}
		public static Bitmap getData() throws Exception {
			Bitmap bitmap = null;
			String name = "case_10.png";
			String path="http://photos.example/love/"+name;
			  InputStream input = null;
		     try {
		            // Network calls must run off the main thread, or Android raises
		            // NetworkOnMainThreadException, which is not an IOException and propagates.
		            URL url = new URL(path);
		            HttpURLConnection conn = (HttpURLConnection) url  
		                    .openConnection();  
		            conn.connect();  
		            input = conn.getInputStream();  
		            // -1 means the server sent no length; the read loop is then skipped and
		            // position stays 0.
		            int bitmap_size = conn.getContentLength(); 
		            int size = 512;
		            int position = 0;
		            // 長度未知(-1)時不配置負長度陣列
		            byte[] data = new byte[Math.max(bitmap_size, 0)];  
		            byte[] buffer = new byte[size];  
		            // 每次讀取的字元長度，如果讀取得內容<=0了就應該結束

		            int length = 0;  
		            
					if (bitmap_size != -1) {
						// Each read is capped at the bytes still expected, so the copy never runs
						// past data; a length of 1300 is read as 512, 512, then 276.
						while (position < bitmap_size
								&& (length = input.read(buffer, 0, Math.min(size, bitmap_size - position))) > 0) {
							// System.arraycopy(來源根據來源的起始位置,複製的內容,根據目標存放的從甚麼位置開始放.存放長度)
							System.arraycopy(buffer, 0, data, position, length);
							// 每次讀完資料後的起始位置與長度
							position += length;
						}
						// 將http的圖片存入bitmap的byte，掃描完後在轉換成Bitmap與位元陣列形式相符的圖片
						bitmap = Bytes2Bitmap(data);
					}
		            // The IOException lands in the empty catch below, so the method returns
		            // whatever bitmap holds: null when the length was unknown, or the decode of
		            // the partly filled array after a short read.
		            if (position != bitmap_size) { 
		               throw new IOException("Only read"+position+"bytes");  
		            }  
		            conn.disconnect();  
		        } catch (IOException e) {  
		        } 
		     return bitmap;
		}
}
