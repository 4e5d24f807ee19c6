/*
 * Turns a data-URI style string into a Bitmap by Base64-decoding everything after the first comma
 * and handing the bytes to BitmapFactory. It returns null when there is no comma or the Base64 is
 * invalid, and BitmapFactory can also return null for bytes that are not an image.
 */
package com.example.h5pds;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64ToBitmapConverter {
    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            // 查找Base64数据前缀（逗号位置）
            int commaIndex = base64Data.indexOf(',');
            if (commaIndex == -1) {
                throw new IllegalArgumentException("Invalid data URI format.");
            }

            // 从逗号位置后的子字符串开始提取Base64编码值
            String base64String = base64Data.substring(commaIndex + 1);

            // 使用Base64解码获取图片字节数组
            byte[] imageBytes = Base64.decode(base64String, Base64.DEFAULT);

            // 将字节数组转换为Bitmap对象并返回
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // 如果传入的Base64数据无效，则处理异常
            return null;
        }
    }
}
