/*
 * Subscriber that receives the downloaded File and reports start, progress and result to a
 * FileDownloadListener. onStart registers this instance with DownloadInterceptor under url, so
 * byte counts reach onProgress, which posts Progress messages through mHandler for handleMessage
 * to forward. startDownload cancels any running download, then passes url, this and the model to
 * NetClient.download, keeping the returned Subscription. saveToFile copies a response body into
 * mFile. Cancel, completion and error each unregister the url and clear inDownload.
 */
package com.dalvatra.lib.net.response;

import android.content.Context;
import android.os.Message;

import com.dalvatra.lib.log.ILogger;
import com.dalvatra.lib.net.NetClient;
import com.dalvatra.lib.net.callback.FileDownloadListener;
import com.dalvatra.lib.net.callback.ProgressListener;
import com.dalvatra.lib.net.interceptor.DownloadInterceptor;
import com.dalvatra.lib.net.model.FileDownloadModel;
import com.dalvatra.lib.util.BaseHandler;
import com.dalvatra.lib.util.DiskCacheUtil;
import com.dalvatra.lib.util.IOUtils;
import com.dalvatra.lib.util.StorageUtil;
import com.dalvatra.lib.util.callbacks.HandlerCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import rx.Subscriber;
import rx.Subscription;

/**
 * RxJava方式下载文件回传类
 */
public class DownLoadResponse extends Subscriber<File> implements ProgressListener, HandlerCallback {

    private static final int MSG_START = 0;
    private static final int MSG_PROGRESS = 1;
    /**
     * Fixed file name appended to StorageUtil's cache path, shared by every instance built with
     * the two-argument constructor.
     */
    private static final String defaultTarget = StorageUtil.getCachePath()+"temp_file";
    private String url;
    /**
     * Set by startDownload and cleared by cancelDownload, onCompleted, onError and a null result
     * in onNext.
     */
    private boolean inDownload;
    private BaseHandler mHandler;
    private FileDownloadListener downLoadListener;
    private File mFile;
    private Subscription downloadSubscription;
    /**
     * False unless the four-argument constructor sets it; when true, saveToFile adds to the end of
     * an existing file instead of replacing it.
     */
    private boolean isAppend;

    public DownLoadResponse(String url, FileDownloadListener downLoadListener) {
        this(url, new File(defaultTarget), downLoadListener);
    }

    public DownLoadResponse(String url, File saveTarget, FileDownloadListener downLoadListener) {
        mHandler = new BaseHandler(this);
        mFile = saveTarget;
        this.url = url;
        this.downLoadListener = downLoadListener;
    }

    public DownLoadResponse(String url, File saveTarget, FileDownloadListener downLoadListener, boolean isAppend) {
        mHandler = new BaseHandler(this);
        mFile = saveTarget;
        this.url = url;
        this.downLoadListener = downLoadListener;
        this.isAppend = isAppend;
    }

    public DownLoadResponse(String url, Context context, FileDownloadListener downLoadListener) {
        mHandler = new BaseHandler(this);
        mFile = getTemporaryFile(context);
        this.url = url;
        this.downLoadListener = downLoadListener;
    }

    /**
     * Creates a new empty file, named with a temp_ prefix and _handled suffix, in the context's
     * cache directory; on IOException it logs and returns null, which leaves mFile null.
     */
    private File getTemporaryFile(Context context) {
        try {
            return File.createTempFile("temp_", "_handled", context.getCacheDir());
        } catch (IOException ex) {
            ILogger.getLogger(2).error("Cannot create temporary file", ex);
            return null;
        }
    }

    /**
     * Unregistering the url first makes DownloadInterceptor.update drop later byte counts, though
     * progress messages already posted still arrive. Both this subscriber and the network
     * subscription are then released before the listener hears of the cancel.
     */
    public void cancelDownload() {
        inDownload = false;
        DownloadInterceptor.forget(url);
        if (!isUnsubscribed())
            unsubscribe();
        if (downloadSubscription != null)
            downloadSubscription.unsubscribe();
        ILogger.getLogger(2).warn("file down load canceled");
        downLoadListener.onFileDownLoadCancel();
    }

    /**
     * MSG_START comes from onStart and MSG_PROGRESS from onProgress; any other what value is
     * ignored.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_START:
                ILogger.getLogger(2).debug("file down load started");
                downLoadListener.onFileDownLoadStart();
                break;
            case MSG_PROGRESS:
                Progress p = (Progress) msg.obj;
                downLoadListener.onProgress(p.current, p.total, p.done);
                break;
        }
    }

    public boolean isInDownload() {
        return inDownload;
    }

    /**
     * download done
     */
    @Override
    public void onCompleted() {
        ILogger.getLogger(2).info("download completed!");
        DownloadInterceptor.forget(url);
        inDownload = false;
        if (!isUnsubscribed())
            unsubscribe();
    }

    /**
     * download error
     */
    @Override
    public void onError(Throwable throwable) {
        ILogger.getLogger(2).error("file down load failed", throwable);
        DownloadInterceptor.forget(url);
        inDownload = false;
        downLoadListener.onFileDownLoadFailed(throwable);
        if (!isUnsubscribed())
            unsubscribe();
    }

    @Override
    public void onProgress(long current, long total, boolean done) {
        Message msg = mHandler.obtainMessage();
        msg.what = MSG_PROGRESS;
        msg.obj = new Progress(current, total, done);
        mHandler.sendMessage(msg);
    }

    /**
     * download start
     */
    @Override
    public void onStart() {
        DownloadInterceptor.expect(url, this);
        mHandler.sendEmptyMessage(MSG_START);
    }

    /**
     * download result
     */
    @Override
    public void onNext(File file) {
        // A null file, which saveToFile returns on IOException, is reported as a failure with no
        // throwable.
        if (file!=null){
			ILogger.getLogger(2).debug("file down load succeed");
            if (downLoadListener.isAutoCacheFile())
                cacheFile(file);
            downLoadListener.onFileDownLoadSuccess(file);
        }else{
			ILogger.getLogger(2).error("file down load failed");
            inDownload = false;
            downLoadListener.onFileDownLoadFailed(null);
        }
    }

    private void cacheFile(File file) {
        DiskCacheUtil.getInstance().putFile(url, file);
    }


    /**
     * Copies in chunks of up to 8192 bytes until read returns -1. Both streams are closed in
     * finally, even on failure. The result is mFile on success and null after an IOException.
     */
    public File saveToFile(ResponseBody body){
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[8192];
            inputStream = body.byteStream();
            outputStream = new FileOutputStream(mFile,isAppend);
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1)
                    break;
                outputStream.write(buffer, 0, read);
            }
            outputStream.flush();
            return mFile;
        } catch (IOException e) {
            ILogger.getLogger(2).warn(e.toString());
            return null;
        }finally {
            IOUtils.close(inputStream);
            IOUtils.close(outputStream);
        }
    }

    public void startDownload() {
        startDownload(null);
    }

    public void startDownload(FileDownloadModel model) {
        // A second start first cancels the running one, which also unsubscribes this subscriber
        // and fires onFileDownLoadCancel.
        if (inDownload)
            cancelDownload();
        inDownload = true;
        downloadSubscription = NetClient.download(url, this,model);
    }


    /**
     * Carries one progress update from onProgress to handleMessage through Message.obj.
     */
    private class Progress {
        long current;
        long total;
        boolean done;

        Progress(long current, long total,boolean done) {
            this.current = current;
            this.total = total;
            this.done = done;
        }
    }
}
