// Stand-in for ExoPlayer's VideoRendererEventListener (obfuscated q6.v_2).
package q6;

public interface v_2 {
}
