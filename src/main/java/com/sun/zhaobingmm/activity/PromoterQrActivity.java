/*
 * Shows an invite QR code whose link carries the logged-in user's phone number as the invite code.
 * onCreate sets the title and fills the ImageView with a 300 by 300 bitmap from
 * createQRCodeBitmap, which encodes the text with ZXing's QRCodeWriter and paints each cell of the
 * matrix black or white.
 */
package com.sun.zhaobingmm.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.zhaobingmm.R;
import com.sun.zhaobingmm.base.BaseActivity;

import java.util.Hashtable;

/**
 * 分享二维码
 */
public class PromoterQrActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promoter_qr);
        TextView textView = (TextView) findViewById(R.id.head_title);
        textView.setText("二维码");
        ImageView imageView = (ImageView) findViewById(R.id.activity_promoter_qr);
        String content = "http://register.example/#/pages/register"+"?inviteCode="+getZbmmApplication().getUserInfo().getPhone();
        // "H" is ZXing's highest error correction level, and margin "1" asks for a one-module
        // quiet zone.
        imageView.setImageBitmap(createQRCodeBitmap(content, 300, 300, "UTF-8", "H", "1", Color.BLACK, Color.WHITE));
    }

    public static Bitmap createQRCodeBitmap(String content, int width, int height,
                                            String characterSet, String errorCorrectionLevel, String margin,
                                            int colorBlack, int colorWhite) {
        // Negative sizes give null; zero passes on to the encoder.
        if (width < 0 || height < 0) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable();
            // Empty hint strings are left out, so ZXing keeps its own default for that setting.
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrectionLevel)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrectionLevel);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE,
                    width, height, hints);
            // Row-major pixel buffer sized by the requested width and height.
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // The matrix is read as (x = j, y = i); with width 300, row 2 column 5 goes to
                    // index 2 * 300 + 5 = 605.
                    if (bitMatrix.get(j, i)) {
                        pixels[i * width + j] = colorBlack;
                    } else {
                        pixels[i * width + j] = colorWhite;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because each row in the buffer is exactly width pixels.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }
}
