package text;

import java.io.IOException;

// Prefixes every line written through it with two spaces.
public final class IndentingAppendable implements Appendable {
   public final Appendable out;
   public boolean atLineStart;

   public IndentingAppendable(Appendable out) {
      this.atLineStart = true;
      this.out = out;
   }

   @Override
   public final Appendable append(char c) throws IOException {
      if (atLineStart) {
         atLineStart = false;
         out.append("  ");
      }

      // A newline makes the next write start indented.
      atLineStart = c == '\n';
      out.append(c);
      return this;
   }

   @Override
   public final Appendable append(CharSequence cs) throws IOException {
      if (cs == null) {
         cs = "";
      }

      // A null sequence is written as empty, but the pending indent is still emitted.
      return this.append(cs, 0, cs.length());
   }

   @Override
   public final Appendable append(CharSequence cs, int start, int end) throws IOException {
      if (cs == null) {
         cs = "";
      }

      if (atLineStart) {
         atLineStart = false;
         out.append("  ");
      }

      // Each character goes through append(char), so every newline inside the range is followed
      // by an indent.
      for (int i = start; i < end; i++) {
         append(cs.charAt(i));
      }
      return this;
   }
}
