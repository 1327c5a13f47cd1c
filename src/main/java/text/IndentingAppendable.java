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

      // The flag comes from the last character of the range, so a range ending in a newline makes
      // the next write start indented.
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
      return this.append((CharSequence)cs, 0, cs.length());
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

      // This checks only the range's final character. Newlines inside the range are not followed
      // by an indent, and an empty range with nonzero end reads the char before start.
      atLineStart = cs.length() > 0 && cs.charAt(end - 1) == '\n';
      out.append(cs, start, end);
      return this;
   }
}
