/*
 * Loads images by URL for the picture adapters, looking first in a shared in-memory map of soft
 * references, then in a cache file, then over HTTP GET, which writes that file. The map key and
 * the cache file name are both the URL's MD5 hex digest. Each decode is downsampled through
 * calculateSampleSize and, unless keepOrigin is set, scaled to DimenSizes.picWidth by picHeight.
 * loadBitmap does all of this on the calling thread, while loadBitmapAsync hands the work to a
 * BitmapLoadThread with a BitmapHandler wrapping the callback. pause and resume toggle the loading
 * flag, and resume also notifies any thread waiting on lock.
 */
package com.rensavel.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.rensavel.ApplicationUtil;
import com.rensavel.constants.DimenSizes;
import com.rensavel.ui.common.CacheHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * 按url获取Bitmap 提供2种方式 直接Bitmap和按异步，如果不存于本地，则去远程下载
 */
public final class BitmapLoader
{
    /**
     * Starts true; pause clears it and resume sets it again.
     */
    boolean loading = true;
    /**
     * Static, so every loader instance shares one map. Values are soft references that the VM may
     * clear under memory pressure, after which get() returns null and the image is loaded again.
     */
    private static Map<String, SoftReference<Bitmap>> cache = null;
    /**
     * Longest-side limit in pixels that calculateSampleSize divides by.
     */
    private final static int maxSize = ApplicationUtil.maxImageSize;
    /**
     * Monitor that resume notifies.
     */
    Object lock = new Object();

    static
    {
        // The field initializer has just set cache to null, so this branch always runs and takes
        // the shared map from CacheHolder.
        if (cache == null)
        {
            cache = CacheHolder.getBitmapCache();
        }
    }

    public void pause()
    {
        loading = false;
    }

    public void resume()
    {
        loading = true;
        // notifyAll must be called while holding the monitor, or it throws
        // IllegalMonitorStateException.
        synchronized (lock)
        {
            lock.notifyAll();
        }
    }

    public Bitmap loadBitmapAsync(String url, boolean keepOrigin, BitmapCallback bc)
    {
        // The handler is built first so the thread can be given it along with the URL and the
        // keepOrigin flag.
        BitmapHandler handler = new BitmapHandler(this, bc, url);
        new BitmapLoadThread(this, url, keepOrigin, handler).start();
        // Always returns null; the bitmap reaches the caller only through bc.
        return null;
    }

    /**
     * Blocking lookup in the order memory, cache file, network. If nothing can be loaded it
     * returns the shared notFoundBitmap unscaled; otherwise it returns the bitmap scaled unless
     * keepOrigin is true.
     */
    public static Bitmap loadBitmap(String url, boolean keepOrigin)
    {
        Bitmap bitmap = null;
        String key = md5(url);
        // A key can be present while its soft reference has been cleared, so a null from get()
        // falls through to downloadBitmap.
        if (cache.containsKey(key))
        {
            SoftReference<Bitmap> ref = cache.get(key);
            bitmap = ref.get();

            if (bitmap != null)
            {
                return keepOrigin ? bitmap : scaleBitmap(bitmap);
            }
        }

        bitmap = downloadBitmap(key, url);

        if (bitmap == null)
        {
            return ApplicationUtil.uiHelper.notFoundBitmap;
        }

        return keepOrigin ? bitmap : scaleBitmap(bitmap);
    }

    /**
     * Performs the same lookup as loadBitmap, in the same order and with the same fallbacks.
     */
    private static Bitmap loadBitmapDirect(String url, boolean keepOrigin)
    {
        Bitmap bitmap = null;
        String key = md5(url);
        if (cache.containsKey(key))
        {
            SoftReference<Bitmap> ref = cache.get(key);
            bitmap = ref.get();

            if (bitmap != null)
            {
                return keepOrigin ? bitmap : scaleBitmap(bitmap);
            }
        }

        bitmap = downloadBitmap(key, url);
        if (bitmap == null)
        {
            return ApplicationUtil.uiHelper.notFoundBitmap;
        }

        return keepOrigin ? bitmap : scaleBitmap(bitmap);
    }

    /**
     * Expects op.inJustDecodeBounds to be true, so that decodeFile only fills outWidth and
     * outHeight. The divisor is the longest side divided by maxSize, truncated, with 1 raised to
     * 2. If maxSize were 500, a 1200x900 image gives 2, a 1400x1000 image also gives 2 (a longest
     * side of 700), and a 400x300 image gives 1, which becomes 2.
     */
    private static int calculateSampleSize(String path, BitmapFactory.Options op)
    {
        BitmapFactory.decodeFile(path, op);
        int outWidth = op.outWidth;
        int outHeight = op.outHeight;

        int maxWidthOrHeight = outWidth > outHeight ? outWidth : outHeight;
        int sampleSize = 1;

        if (maxWidthOrHeight > maxSize)
        {
            sampleSize = maxWidthOrHeight / maxSize;
        }
        if (1 == sampleSize)
        {
            sampleSize = 2;
        }
        return sampleSize <= 0 ? 1 : sampleSize;
    }

    /**
     * Decodes from the cache file when it exists, with no network call. Otherwise it downloads to
     * that file and then decodes. Any caught exception or a non-200 response leaves the result
     * null.
     */
    private static Bitmap downloadBitmap(String key, String url)
    {
        Bitmap bitmap = null;
        HttpURLConnection conn = null;
        File file = ApplicationUtil.uiHelper.getCacheFile(key);
        String path = file.getAbsolutePath();
        if (file.exists())
        {
            BitmapFactory.Options op = new BitmapFactory.Options();
            // First pass reads only the bounds; the second pass, after the flag is cleared,
            // decodes the pixels at the chosen sample size.
            op.inJustDecodeBounds = true;

            op.inSampleSize = calculateSampleSize(path, op);

            op.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(path, op);
            // If decoding fails, the stored reference holds null, so the next lookup treats this
            // key as a miss.
            cache.put(key, new SoftReference<Bitmap>(bitmap));
        }
        else
        {
            try
            {
                URL location = new URL(url);
                conn = (HttpURLConnection) location.openConnection();
                conn.setRequestMethod("GET");
                // Connect timeout of 10 s and read timeout of 20 s; a timeout surfaces as
                // SocketTimeoutException and is caught below.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(20000);
                int c = conn.getResponseCode();

                // Only HTTP 200 writes a file. Any other code leaves bitmap null and creates no
                // cache file.
                if (c == HttpURLConnection.HTTP_OK)
                {
                    // The file is created before the copy starts. If the copy fails partway, the
                    // partial file is deleted below, so the next load downloads it again.
                    file.createNewFile();
                    // 10 KB copy buffer, matching the size of both buffered streams.
                    byte[] buf = new byte[10240];
                    try (BufferedInputStream bis =
                            new BufferedInputStream(conn.getInputStream(), 10240);
                            BufferedOutputStream bos =
                            new BufferedOutputStream(new FileOutputStream(file), 10240))
                    {
                        int read;
                        while ((read = bis.read(buf)) != -1)
                        {
                            bos.write(buf, 0, read);
                        }
                        bos.flush();
                    }
                    catch (IOException e)
                    {
                        file.delete();
                        // Rethrowing sends control to the outer IOException catch, so the method
                        // returns null after the partial file is removed.
                        throw e;
                    }
                    // Decoding starts only after try-with-resources has closed both streams, so
                    // the file on disk is complete.
                    BitmapFactory.Options op = new BitmapFactory.Options();
                    op.inJustDecodeBounds = true;

                    int sampleSize = calculateSampleSize(path, op);

                    op.inSampleSize = sampleSize;

                    op.inJustDecodeBounds = false;
                    bitmap = BitmapFactory.decodeFile(path, op);
                    cache.put(key, new SoftReference<Bitmap>(bitmap));
                }
            }
            catch (SocketTimeoutException e)
            {
                e.printStackTrace();
            }
            catch (SocketException e)
            {
                e.printStackTrace();
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (MalformedURLException e)
            {

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                // Runs on success and on every caught exception, so the connection is always
                // released.
                if (conn != null)
                {
                    conn.disconnect();
                }
            }
        }
        return bitmap;
    }

    /**
     * Stretches to exactly picWidth x picHeight without keeping the aspect ratio; the true flag
     * requests filtering while scaling.
     */
    public static Bitmap scaleBitmap(Bitmap origin)
    {
        int w = DimenSizes.picWidth;
        int h = DimenSizes.picHeight;

        return Bitmap.createScaledBitmap(origin, w, h, true);
    }

    /**
     * Produces 32 lowercase hex characters, two per digest byte, and returns an empty string for
     * null input.
     */
    private static String md5(String input)
    {
        if (input != null)
        {
            StringBuffer buf = new StringBuffer();
            byte[] bytes = null;
            try
            {
                MessageDigest md = MessageDigest.getInstance("MD5");
                bytes = md.digest(input.getBytes("utf-8"));
            } catch (UnsupportedEncodingException e)
            {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e)
            {
                e.printStackTrace();
            }
            for (int i = 0; i < bytes.length; i++)
            {
                // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints "ff".
                int x = bytes[i] & 0xff;
                // Pads single-digit values: 10 would otherwise print "a" and becomes "0a".
                if (x < 16) buf.append("0");

                buf.append(Integer.toHexString(x));
            }
            return buf.toString();
        }
        return "";
    }
}
