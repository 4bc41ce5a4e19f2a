package com.dalmerix.myapplication2.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class Drawobject {

    int x = 100;
    int y = 100;
    int widh = 100;
    int height = 100;
    String tip = "";
    int color = 0;
    int type = 0;
    int lifesec = 10;
    int borntime = 0;
    Bitmap photo;


    Drawobject() {
    }

    /**
     * Only position, photo and type are set; size keeps its defaults.
     */
    Drawobject(int x, int y, Bitmap mPhoto,int type) {

        this.x = x;
        this.y = y;
        photo = mPhoto;
        this.type = type;
    }

    public void setphoto(Context context,Bitmap photo, int widh) {
        this.widh = widh;

        // Only the width is given to the resize call.
        this.photo = Tool.resizephoto(photo, widh);
    }

    public void setphoto(Context context,int id, int widh, int height) {
        this.widh = widh;
        this.height = height;
        Bitmap bitmap = Tool.getLocalBitmap(context,id);
        photo = Tool.resizephoto(bitmap, widh, height);


    }

    /**
     * Scales to a widh × widh square; the height field is left unchanged.
     */
    public void setphoto(Context context,int id, int widh) {
        this.widh = widh;

        this.photo = Tool.resizephoto(Tool.getLocalBitmap(context,id), widh, widh);
    }

    public void setphoto(Context context,int id) {


        // Decodes at the resource's own size without scaling, and widh and height are not updated.
        this.photo = BitmapFactory.decodeResource(context.getResources(), id);
    }
    public void setphoto(Context context,Bitmap photo, int widh, int height) {

        this.photo = Tool.resizephoto(photo, widh, height);
    }

    public void setlocation(int x, int y,int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    /**
     * Copies position, type, size and the photo reference, so both objects share one Bitmap. tip,
     * color, lifesec and borntime are not copied.
     */
    public void setallvalue(Drawobject obj1) {
        this.x = obj1.x;
        this.y = obj1.y;
        this.type = obj1.type;
        this.photo = obj1.photo;
        this.widh = obj1.widh;
        this.height = obj1.height;
    }

    public void drawme(Canvas canvas) {
        try{
            if(photo != null) {
                // Drawn unscaled with its top-left corner at (x, y); widh and height play no part
                // here.
                canvas.drawBitmap(photo, x, y,null);
            }
        }
        catch (java.lang.NullPointerException f) {
            f.printStackTrace();
        }



    }
    public void drawmouse(Context context,Canvas canvas) {

        // Only type 15 (mouse) and 16 (mouseclick) draw anything; any other type draws nothing.
        switch(type) {
            case 15:
                canvas.drawBitmap(Tool.getLocalBitmap(context,R.drawable.mouse),x,y,null);
                break;
            case 16:
                canvas.drawBitmap(Tool.getLocalBitmap(context,R.drawable.mouseclick),x,y,null);
                break;

            default:
                break;
        }


    }

    /**
     * Once photo is null, drawme draws nothing. tip, color, lifesec and borntime keep their
     * values.
     */
    public void resetme() {
        x = 0;
        y = 0;
        widh = 0;
        height = 0;
        type = 0;
        photo = null;
    }

}
