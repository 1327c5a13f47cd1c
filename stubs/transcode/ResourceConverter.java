// Stands in for Glide's ResourceTranscoder as the merged bitmap-to-bytes transcoder implements it.
package transcode;

public interface ResourceConverter {
    text.Resource compressBitmap(text.Resource resource, common.Trace trace);
}
