package image;

import java.io.FileInputStream;
import java.io.IOException;

import r2.x_2;

/**
 * Each parse opens a fresh FileInputStream on the rewinder's file descriptor and wraps it in a
 * buffered stream backed by the array pool.
 */
public final class FileDescriptorParser implements StreamParser {
    public final com.bumptech.glide.load.data.n_2 dataFetcher;
    public final l2.h_2 arrayPool;

    public FileDescriptorParser(com.bumptech.glide.load.data.n_2 rewinder, l2.h_2 arrayPool) {
        this.dataFetcher = rewinder;
        this.arrayPool = arrayPool;
    }

    @Override
    public final int parse(ProcessCallback processCallback) throws IOException {
        l2.h_2 arrayPool = this.arrayPool;
        com.bumptech.glide.load.data.n_2 dataFetcher = this.dataFetcher;
        x_2 bufferedStream = null;
        int process;
        try {
            bufferedStream = new x_2(new FileInputStream(dataFetcher.a().getFileDescriptor()), arrayPool);
            process = processCallback.process(bufferedStream, arrayPool);
        } catch (Throwable th) {
            // bufferedStream is null if building it threw. Failure and success both end with the
            // same d() and a() calls before returning or rethrowing.
            if (bufferedStream != null) {
                bufferedStream.d();
            }
            dataFetcher.a();
            throw th;
        }
        bufferedStream.d();
        dataFetcher.a();
        return process;
    }
}
