/*
 * Holds one drawable image with its top-left position, requested size and an integer type code.
 * The setphoto overloads load or take a bitmap and resize it through Tool, and setlocation and
 * setallvalue update placement. drawme paints the stored bitmap at (x, y), while drawmouse ignores
 * it and paints a cursor image picked by type. resetme zeroes the state so that drawme draws
 * nothing.
 */
package com.dalmerix.myapplication2.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public class Drawobject {

    /**
     * x and y are the pixel offsets passed to drawBitmap; width and height only record the size
     * asked for in setphoto.
     */
    int x = 100;
    int y = 100;
    int width = 100;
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
     * The bitmap is stored as given, unresized, and width and height keep their defaults of 100.
     */
    Drawobject(int x, int y, Bitmap mPhoto,int type) {

        this.x = x;
        this.y = y;
        photo = mPhoto;
        this.type = type;
    }

    /**
     * Only width is recorded; height keeps its previous value.
     */
    public void setphoto(Context context,Bitmap photo, int width) {
        this.width = width;

        this.photo = Tool.resizephoto(photo, width);
    }

    public void setphoto(Context context,int id, int width, int height) {
        this.width = width;
        this.height = height;
        Bitmap bitmap = Tool.getLocalBitmap(context,id);
        photo = Tool.resizephoto(bitmap, width, height);


    }

    /**
     * Scales to a width × width square; the height field is left unchanged.
     */
    public void setphoto(Context context,int id, int width) {
        this.width = width;

        this.photo = Tool.resizephoto(Tool.getLocalBitmap(context,id), width, width);
    }

    public void setphoto(Context context,int id) {


        // Decodes at the resource's own size without scaling, and width and height are not updated.
        this.photo = BitmapFactory.decodeResource(context.getResources(), id);
    }
    /**
     * Unlike the resource-id overload, the requested width and height are not written to the
     * fields.
     */
    public void setphoto(Context context,Bitmap photo, int width, int height) {

        this.photo = Tool.resizephoto(photo, width, height);
    }

    public void setlocation(int x, int y,int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    /**
     * Copies six fields, and the Bitmap reference ends up shared by both objects; tip, color,
     * lifesec and borntime are not copied.
     */
    public void setallvalue(Drawobject obj1) {
        this.x = obj1.x;
        this.y = obj1.y;
        this.type = obj1.type;
        this.photo = obj1.photo;
        this.width = obj1.width;
        this.height = obj1.height;
    }

    public void drawme(Canvas canvas) {
        try{
            if(photo != null) {
                // Drawn unscaled with its top-left corner at (x, y); width and height play no part
                // here.
                canvas.drawBitmap(photo, x, y,null);
            }
        }
        catch (java.lang.NullPointerException f) {
            f.printStackTrace();
        }



    }
    /**
     * Type 15 draws the mouse image and type 16 the mouseclick image, and any other type draws
     * nothing. The bitmap is fetched through Tool on every call rather than kept in photo.
     */
    public void drawmouse(Context context,Canvas canvas) {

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
     * Clears the fields that setallvalue copies, so a cleared object can be refilled with
     * setallvalue.
     */
    public void resetme() {
        x = 0;
        y = 0;
        width = 0;
        height = 0;
        type = 0;
        photo = null;
    }

}
