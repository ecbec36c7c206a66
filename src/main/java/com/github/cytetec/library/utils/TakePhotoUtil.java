/*
 * Starts the camera, gallery or crop screen with request codes, then turns each result into an
 * image file and uploads it on a worker thread. An Activity calls paizhao or xiangce, then
 * forwards its onActivityResult request code and Intent to getBitMapForResult. With cut set, both
 * pickers return TYPE_CUT, which opens the crop screen, and its TYPE_CUT_RESULT is handled on the
 * next call. Files go to the image loader's cache directory. Failures reach the caller's Handler
 * as a message with what 2 and a text in obj, and the same Handler is passed to the upload
 * request.
 */
package com.github.cytetec.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.okhttputils.ARequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TakePhotoUtil {
    /**
     * Request codes passed to startActivityForResult and matched in getBitMapForResult; the
     * caller's Activity must not reuse them for other requests.
     */
    public static final int TYPE_PAIZHAO = 1;
    public static final int TYPE_XIANGCE = 2;
    public static final int TYPE_CUT = 3;
    public static final int TYPE_CUT_RESULT = 4;

    /**
     * Only sets RGB_565 decoding.
     */
    private static DisplayImageOptions options = new DisplayImageOptions.Builder()
            .bitmapConfig(Bitmap.Config.RGB_565).build();

    public static void paizhao(Activity activity, boolean cut) {
        // Requires mounted external storage; otherwise only a toast is shown and no camera is
        // started.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File cacheDirectory = StorageUtils.getCacheDirectory(activity);
            File f = new File(cacheDirectory, "temp.png");
            // temp.png is deleted and recreated empty so the camera writes into a fresh file; if
            // creation fails, the method returns without starting the camera.
            f.delete();

            if (!f.exists()) {
                try {
                    f.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            } else {
                // Reached only when the earlier delete left the file in place; it tries again and
                // the camera still starts.
                f.delete();
            }

            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera save the picture to temp.png, which is why the result
            // branch reads that file instead of the Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f));
            activity.startActivityForResult(intent, cut ? TYPE_CUT : TYPE_PAIZHAO);
        } else {
            ToastUtils.toast(activity, "请确认已经插入SD卡");
        }
    }

    public static void xiangce(Activity activity, boolean cut) {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        // No storage check here; the picked image comes back as a URI in the result Intent's data.
        activity.startActivityForResult(pickIntent, cut ? TYPE_CUT : TYPE_XIANGCE);
    }

    /**
     * Dispatches on requestCode only; an unknown code does nothing. type becomes the upload's
     * belong field, and each path uploads with toAlbum "0" and no album id.
     */
    public static void getBitMapForResult(final Activity editActivity, int requestCode, Intent data, final String type, final Handler handler) {
        if (requestCode == TYPE_PAIZHAO) {

            File cacheDirectory = StorageUtils.getCacheDirectory(editActivity);
            // Same fixed path that paizhao gave the camera, so this branch relies on paizhao
            // having run.
            final File file = new File(cacheDirectory, "temp.png");

            Uri filePath = Uri.parse("file://" + file.getAbsolutePath());

            ImageLoader.getInstance().loadImage(filePath.toString(), options, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String arg0, View arg1) {
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {
                    updateFail(handler, "图片加载失败，请重试");
                }

                @Override
                public void onLoadingComplete(String arg0, View arg1,
                                              Bitmap myBitmap) {

                    ByteArrayOutputStream baos = compressImage(myBitmap);
                    byte[] data = baos.toByteArray();
                    try {
                        baos.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    // The bitmap is recycled once its JPEG bytes are taken, so it must not be
                    // drawn afterwards.
                    myBitmap.recycle();
                    ToastUtils.toast(editActivity, "正在上传...");
                    // The upload runs on a new thread to keep network work off the main thread;
                    // upLoadImg prepares a Looper on that thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                upLoadImg(file, type, handler, "0", null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }

                @Override
                public void onLoadingCancelled(String arg0, View arg1) {
                    updateFail(handler, "图片上传取消，请重试");
                }
            });


        } else if (requestCode == TYPE_XIANGCE) {
            // A null Intent means the user left the gallery without picking, so nothing is
            // uploaded and no failure message is sent.
            if (data == null) {
                return;
            }

            Uri filePath = data.getData();
            // Named by the current time in milliseconds with no extension, so picks at different
            // milliseconds get different cache files.
            final File file = new File(StorageUtils.getCacheDirectory(editActivity), System.currentTimeMillis() + "");

            ImageLoader.getInstance().loadImage(filePath.toString(), options,
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String arg0, View arg1) {
                        }

                        @Override
                        public void onLoadingFailed(String arg0, View arg1,
                                                    FailReason arg2) {
                            updateFail(handler, "图片加载失败，请重试");

                        }

                        @Override
                        public void onLoadingComplete(String arg0, View arg1,
                                                      Bitmap myBitmap) {
                            // Compressed as JPEG, lowering quality while the result is over about
                            // 1000 KB; see compressImage.
                            ByteArrayOutputStream baos = compressImage(myBitmap);
                            byte[] data = baos.toByteArray();
                            try {
                                baos.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            myBitmap.recycle();
                            try {
                                FileOutputStream fos = new FileOutputStream(file);
                                // The inner finally closes the stream even if write fails; any
                                // IOException sends the failure message and skips the upload.
                                try {
                                    fos.write(data);
                                } finally {
                                    fos.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                updateFail(handler, "图片加载失败，请重试");
                                return;
                            }

                            ToastUtils.toast(editActivity, "正在上传...");
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        upLoadImg(file, type, handler, "0", null);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }

                        @Override
                        public void onLoadingCancelled(String arg0, View arg1) {
                            updateFail(handler, "图片上传取消，请重试");
                        }
                    });
        } else if (requestCode == TYPE_CUT) {//剪裁
            if (data == null) {
                // A camera started with EXTRA_OUTPUT may return no Intent, so null data means crop
                // temp.png; otherwise the picked URI is cropped.
                File cacheDirectory = StorageUtils.getCacheDirectory(editActivity);
                File file = new File(cacheDirectory, "temp.png");
                startPhotoZoom(editActivity, Uri.fromFile(file));
            } else {
                Uri uri = data.getData();
                startPhotoZoom(editActivity, uri);
            }
        } else if (requestCode == TYPE_CUT_RESULT) {
            if (data == null) {
                return;
            }
            // The cropped bitmap arrives in the extras under data because startPhotoZoom asks for
            // return-data; with no extras nothing happens and no message is sent.
            Bundle extras = data.getExtras();
            File cacheDirectory = StorageUtils.getCacheDirectory(editActivity);
            final File file = new File(cacheDirectory, System.currentTimeMillis() + "");
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                byte[] bitmapdata = stream.toByteArray();
                boolean written = false;
                try {
                    FileOutputStream fos = new FileOutputStream(file);
                    try {
                        // written is true only when the quality 75 JPEG reaches the file; false
                        // from compress, or any exception, sends the failure message.
                        written = photo.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                    } finally {
                        fos.close();
                    }
                    stream.close();

                } catch (Exception e) {
                    e.printStackTrace();
                    written = false;
                }
                if (!written) {
                    updateFail(handler, "图片加载失败，请重试");
                    return;
                }

                ToastUtils.toast(editActivity, "正在上传...");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            upLoadImg(file, type, handler, "0", null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }
    }


    private static void startPhotoZoom(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");

        // aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);

        // outputX outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data puts the cropped bitmap in the result extras, which the TYPE_CUT_RESULT
        // branch reads.
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);

        activity.startActivityForResult(intent, TYPE_CUT_RESULT);
    }

    /**
     * 上传单张图片
     *
     * @param file    图片文件
     * @param belong  图片归属
     * @param handler 接收上传结果
     * @param toAlbum 0为头像，1为相册
     * @param albumid 相册id，可为null
     */

    public static void upLoadImg(File file, String belong, Handler handler,
                                 String toAlbum, String albumid) throws Exception {
        try {
            // Looper.prepare gives the calling thread a Looper and throws if it already has one.
            // That exception, like any other here, is only logged, so no Exception reaches the
            // caller despite the throws clause.
            handler.getLooper();
            Looper.prepare();
            Map<String, String> apis = new HashMap<>();
            // Form fields are belong, toAlbum and, only when albumid is not null, albumId; the
            // image path goes in the file map under file.
            apis.put("belong", belong);
            apis.put("toAlbum", toAlbum);
            if (albumid != null) {
                apis.put("albumId", albumid);
            }
            Map<String, String> files = new HashMap<>();
            files.put("file", file.getAbsolutePath());
            ARequest.formUpload(null, apis, files, "", handler);
        } catch (Exception e) {
            TLog.w("Arvin", e.getMessage());
        }
    }

    /**
     * 上传多张图片
     *
     * @param files   图片文件
     * @param belong  图片归属
     * @param handler 接收上传结果
     * @param toAlbum 0: headIcon 1: albumIcon
     * @param albumid 相册id，可为null
     */

    public static void upLoadImgs(ArrayList<File> files, String belong, Handler handler, String toAlbum, String albumid) throws Exception {
        try {
            handler.getLooper();
            Looper.prepare();
            Map<String, String> apis = new HashMap<>();
            apis.put("belong", belong);
            apis.put("toAlbum", toAlbum);
            if (albumid != null) {
                apis.put("albumId", albumid);
            }
            Map<String, String> filesMap = new HashMap<>();
            // One form field per file: file0, file1, ...
            for (File file : files) {
                // Keys follow the map size before each put, so three files give file0, file1 and
                // file2 even if the same File repeats; an empty list sends no files.
                filesMap.put("file" + filesMap.size(), file.getAbsolutePath());
            }
            ARequest.formUpload(null, apis, filesMap, "", handler);
        } catch (Exception e) {
            TLog.w("Arvin", e.getMessage());
        }
    }

    private static ByteArrayOutputStream compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Integer KB division makes the loop run while the JPEG is at least 1001 KB (1,025,024
        // bytes). Its first pass recompresses at 100 again, then 90, 80 and so on. After the pass
        // at 10, options is 0 and the loop stops, so a still-large image is returned at quality
        // 10.
        while (baos.toByteArray().length / 1024 > 1000 && options > 0) { // 循环判断如果压缩后图片是否大于1MB,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }

        return baos;
    }

    public static ByteArrayOutputStream compressImage_2(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;
        // Same loop as compressImage with a 20000 KB limit, so it recompresses only when the
        // quality-100 JPEG reaches 20001 KB.
        while (baos.toByteArray().length / 1024 > 20000 && options > 0) { // 循环判断如果压缩后图片是否大于20000KB,大于继续压缩
            baos.reset();// 重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;// 每次都减少10
        }

        return baos;
    }

    private static void updateFail(Handler ha, String msg) {
        Message message = ha.obtainMessage();
        // what 2 marks failure; the Handler's owner reads the text from obj on the Handler's
        // thread.
        message.what = 2;
        message.obj = msg;
        message.sendToTarget();
    }
}
