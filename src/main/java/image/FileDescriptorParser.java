package image;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Each parse opens a fresh FileInputStream on the rewinder's file descriptor and wraps it in a
 * buffered stream backed by the array pool.
 */
public final class FileDescriptorParser implements StreamParser {
    public final ParcelFileDescriptorRewinder dataFetcher;
    public final ArrayPool arrayPool;

    public FileDescriptorParser(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.dataFetcher = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final int parse(ProcessCallback processCallback) throws IOException {
        ArrayPool arrayPool = this.arrayPool;
        ParcelFileDescriptorRewinder dataFetcher = this.dataFetcher;
        RecyclableBufferedInputStream bufferedStream = null;
        int process;
        try {
            bufferedStream = new RecyclableBufferedInputStream(new FileInputStream(dataFetcher.rewindAndGet().getFileDescriptor()), arrayPool);
            process = processCallback.process(bufferedStream, arrayPool);
        } catch (Throwable th) {
            // bufferedStream is null if building it threw. Failure and success both end with the
            // same release() and rewindAndGet() calls before returning or rethrowing.
            if (bufferedStream != null) {
                bufferedStream.release();
            }
            dataFetcher.rewindAndGet();
            throw th;
        }
        bufferedStream.release();
        dataFetcher.rewindAndGet();
        return process;
    }
}
