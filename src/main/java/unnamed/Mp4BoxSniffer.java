package unnamed;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

@Deprecated
final class Mp4BoxSniffer {

  // The compatible brands besides the "3gp" family: isom, iso2 to iso6, iso9, avc1, hvc1, hev1, av01, mp41, mp42,
  // 3g2a, 3g2b, 3gr6, 3gs6, 3ge6, 3gg6, "M4V ", "M4A ", "f4v ", kddi, M4VP, "qt  ", MSNV, dby1, isml and piff.
  private static final int[] ADDITIONAL_BRANDS = new int[] {
      1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593,
      1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462,
      862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600,
      1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

  private static boolean sniff(ExtractorInput input, boolean justIfLeading, boolean sniffAdditionalFormats)
      throws IOException {
    long inputLength = input.getLength();
    int searchRemaining;
    long fileLength = inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L;
    searchRemaining = (int) fileLength;
    ParsableByteArray atomHeader = new ParsableByteArray(64);

    // Scan the leading atoms within the search area for an ftyp atom with a compatible brand
    // and for atoms that mark a fragmented file.
    int bytesSearched = 0;
    boolean foundGoodFileType = false;
    boolean isFragmentedMp4 = false;
    while (bytesSearched < searchRemaining) {
      // Read an atom header.
      int headerSize = 8;
      atomHeader.reset(headerSize);
      if (!input.peekFully(atomHeader.getData(), 0, headerSize, /* allowEndOfInput= */ true)) {
        break;
      }
      long atomSize = atomHeader.readUnsignedInt();
      int atomType = atomHeader.readInt();
      if (atomSize == 1L) {
        // The extended atom header is 8 bytes.
        int additionalHeaderSize = 8;
        input.peekFully(atomHeader.getData(), 8, additionalHeaderSize);
        atomHeader.setLimit(16);
        headerSize += additionalHeaderSize;
        atomSize = atomHeader.readUnsignedLongToLong();
      } else if (atomSize == 0L) {
        // The atom extends to the end of the file.
        long endPosition = input.getLength();
        if (endPosition != -1L) {
          atomSize = endPosition - input.getPeekPosition() + headerSize;
        }
      }
      if (atomSize < headerSize) {
        // The file is invalid because the atom size is too small for its header.
        return false;
      }

      bytesSearched += headerSize;
      if (atomType == 1836019574) {
        // "moov": extend the search area by the atom's size, up to the input length.
        searchRemaining += (int) atomSize;
        if (inputLength != -1L && searchRemaining > inputLength) {
          searchRemaining = (int) inputLength;
        }
        continue;
      }
      if (atomType == 1836019558 || atomType == 1836475768) {
        // "moof" or "mvex": the file is fragmented.
        foundGoodFileType = foundGoodFileType || false;
        isFragmentedMp4 = true;
        break;
      }

      // Skip the atom's content.
      if (bytesSearched + atomSize - headerSize >= searchRemaining) {
        // Skipping to the end of the search area.
        break;
      }
      int bytesToSkip = (int) (atomSize - headerSize);
      bytesSearched += bytesToSkip;
      if (atomType == 1718909296) {
        // "ftyp"
        if (bytesToSkip < 8) {
          // The file type atom appears to be too small.
          return false;
        }
        atomHeader.reset(bytesToSkip);
        input.peekFully(atomHeader.getData(), 0, bytesToSkip);
        // Search for a compatible brand in the file type compatibility list.
        int numCompatibleBrands = bytesToSkip / 4;
        for (int i = 0; i < numCompatibleBrands; i++) {
          if (i == 1) {
            // This index refers to the minorVersion, not a brand, so skip it.
            atomHeader.skipBytes(4);
          } else {
            int brand = atomHeader.readInt();
            if (isBrandCompatible(brand, sniffAdditionalFormats)) {
              foundGoodFileType = true;
              break;
            }
          }
        }
        if (!foundGoodFileType) {
          // This file doesn't have a compatible brand.
          return false;
        }
      } else if (bytesToSkip != 0) {
        input.advancePeekPosition(bytesToSkip);
      }
    }
    return foundGoodFileType && justIfLeading == isFragmentedMp4;
  }

  /**
   * Returns whether the stream is a fragmented MP4.
   *
   * @param input Input stream to sniff.
   * @return Whether the stream is a fragmented MP4.
   * @throws IOException If an error reading data from the input occurs.
   */
  public static boolean isMp4(ExtractorInput input) throws IOException {
    return sniff(input, /* justIfLeading= */ true, /* sniffAdditionalFormats= */ false);
  }

  /**
   * Returns whether the stream is an unfragmented MP4.
   *
   * @param input Input stream to sniff.
   * @param sniffAdditionalFormats Whether other file formats should be sniffed in addition to raw
   *     mp4.
   * @return Whether the stream is an unfragmented MP4.
   * @throws IOException If an error reading data from the input occurs.
   */
  public static boolean isMp4Lenient(ExtractorInput input, boolean sniffAdditionalFormats)
      throws IOException {
    return sniff(input, /* justIfLeading= */ false, sniffAdditionalFormats);
  }

  private static boolean isBrandCompatible(int brand, boolean sniffAdditionalFormats) {
    // "3gp" brand family
    if ((brand >>> 8) == 3368816) {
      return true;
    }
    // "heic"
    if (brand == 1751476579 && sniffAdditionalFormats) {
      return true;
    }
    for (int additionalBrand : ADDITIONAL_BRANDS) {
      if (additionalBrand == brand) {
        return true;
      }
    }
    return false;
  }
}
