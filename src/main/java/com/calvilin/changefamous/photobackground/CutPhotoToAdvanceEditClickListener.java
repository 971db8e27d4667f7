/*
 * Cuts the outline from the static SomeView.pathPoints list out of MainActivity.selectedBitmap,
 * stores the result in CutPhotoActivity.photoBitmap, then opens the advanced editor and finishes
 * the cut screen. The result keeps the full photo size, with photo content only inside the
 * outline.
 */
package com.calvilin.changefamous.photobackground;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

final class CutPhotoToAdvanceEditClickListener implements View.OnClickListener {
    final CutPhotoActivity activity;

    CutPhotoToAdvanceEditClickListener(CutPhotoActivity cutphotoactivity) {
        activity = cutphotoactivity;
    }

    @Override
    public final void onClick(View view) {
        Bitmap bitmap = Bitmap.createScaledBitmap(
                MainActivity.selectedBitmap, MainActivity.selectedBitmap.getWidth(),
                MainActivity.selectedBitmap.getHeight(), false);
        Bitmap cutBitmap = Bitmap.createBitmap(MainActivity.selectedBitmap
                .getWidth(), MainActivity.selectedBitmap.getHeight(), bitmap
                .getConfig());
        Canvas canvas = new Canvas(cutBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter(5F, BlurMaskFilter.Blur.NORMAL));
        // Trace the user's cut outline, then keep only the photo pixels inside it
        Path path = new Path();
        // With no moveTo the path starts at (0,0), so the first segment runs from the top-left
        // corner to the first point; an empty list draws nothing and the result stays blank.
        for (int i = 0; i < SomeView.pathPoints.size(); i++)
            path.lineTo(SomeView.pathPoints.get(i).x, SomeView.pathPoints.get(i).y);

        canvas.drawPath(path, paint);
        // SRC_IN keeps photo pixels only where the filled shape, blurred by 5 pixels, already has
        // alpha, which softens the cut edge.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        CutPhotoActivity.photoBitmap = cutBitmap;
        activity.startActivity(new Intent(activity, AdvanceEditActivity.class));
        activity.finish();
    }
}
