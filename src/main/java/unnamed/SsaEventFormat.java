/*
 * Records where the start, end, style and text columns sit among the comma-separated fields of a
 * line that begins with "Format:", along with the number of fields. parse builds the object and
 * rejects lines that lack a start, end or text field.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;

@Deprecated
final class SsaEventFormat {

  public final int start;

  public final int end;

  public final int style;

  public final int text;

  private SsaEventFormat(int start, int end, int style, int text, int length) {
    this.start = start;
    this.end = end;
    this.style = style;
    this.text = text;
    this.formatCount = length;
  }


  public final int formatCount;

  /** Parses a format line, or returns null if the start, end or text field is missing. */
  @Nullable
  public static SsaEventFormat parse(String formatLine) {
    Assertions.checkArgument(formatLine.startsWith("Format:"));
    String[] fieldNames = TextUtils.split(formatLine.substring("Format:".length()), ",");
    int start = -1;
    int end = -1;
    int style = -1;
    int text = -1;
    for (int i = 0; i < fieldNames.length; i++) {
      String fieldName = StringUtil.toLowerInvariant(fieldNames[i].trim());
      // Names are trimmed and compared in lower case; a repeated name keeps its last index, and
      // style stays -1 when absent.
      switch (fieldName) {
        case "start":
          start = i;
          break;
        case "end":
          end = i;
          break;
        case "style":
          style = i;
          break;
        case "text":
          text = i;
          break;
        default:
          break;
      }
    }
    // For example, "Format: Layer, Start, End, Style, Text" gives start 1, end 2, style 3, text 4
    // and formatCount 5.
    return (start != -1 && end != -1 && text != -1)
        ? new SsaEventFormat(start, end, style, text, fieldNames.length) : null;
  }
}
