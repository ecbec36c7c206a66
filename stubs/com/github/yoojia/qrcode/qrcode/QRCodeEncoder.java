// Stand-in for the QR code library's QRCodeEncoder: encodes text as a QR code bitmap with zxing
// core, with a white padding in pixels, a quiet zone in modules and an optional image in the
// middle.
package com.github.yoojia.qrcode.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {
    private final int width, height, paddingPx, marginPt;
    private final Bitmap centerImage;

    private QRCodeEncoder(Builder b) {
        width = b.width;
        height = b.height;
        paddingPx = b.paddingPx;
        marginPt = b.marginPt;
        centerImage = b.centerImage;
    }

    public Bitmap encode(String content) {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, marginPt);
        // The highest error correction keeps the code readable under the centre image.
        hints.put(EncodeHintType.ERROR_CORRECTION, centerImage != null ? ErrorCorrectionLevel.H : ErrorCorrectionLevel.M);
        int codeWidth = width - 2 * paddingPx, codeHeight = height - 2 * paddingPx;
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int mx = x - paddingPx, my = y - paddingPx;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                pixels[y * width + x] = dark ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (centerImage != null) {
            int size = Math.min(width, height) / 5;
            int left = (width - size) / 2, top = (height - size) / 2;
            new Canvas(bitmap).drawBitmap(centerImage, null, new Rect(left, top, left + size, top + size), null);
        }
        return bitmap;
    }

    public static class Builder {
        private int width = 300, height = 300, paddingPx, marginPt;
        private Bitmap centerImage;

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder paddingPx(int paddingPx) {
            this.paddingPx = paddingPx;
            return this;
        }

        public Builder marginPt(int marginPt) {
            this.marginPt = marginPt;
            return this;
        }

        public Builder centerImage(Bitmap centerImage) {
            this.centerImage = centerImage;
            return this;
        }

        public QRCodeEncoder build() {
            return new QRCodeEncoder(this);
        }
    }
}
