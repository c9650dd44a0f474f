/*
 * Decodes one pixel row of an Interleaved 2 of 5 barcode into a digit string. decodeRow finds the
 * start guard, derives the narrow bar width from it, checks the white margin, then reverses the
 * row to find the end guard and maps it back. Between the guards each run of ten widths yields two
 * digits, and the length is checked against allowed lengths. narrowLineWidth is instance state
 * written by decodeRow and read by validateQuietZone.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDReader;

import java.util.Map;

public final class ITFReader extends OneDReader {
   public static final int[] DEFAULT_ALLOWED_LENGTHS = new int[]{6, 8, 10, 12, 14};
   public static final int[] END_PATTERN_REVERSED = new int[]{1, 1, 3};
   /**
    * The row index is the digit; each entry lists five element widths, 1 narrow and 3 wide, with
    * exactly two wide elements.
    */
   public static final int[][] PATTERNS = new int[][]{{1, 1, 3, 3, 1}, {3, 1, 1, 1, 3}, {1, 3, 1, 1, 3}, {3, 3, 1, 1, 1}, {1, 1, 3, 1, 3}, {3, 1, 3, 1, 1}, {1, 3, 3, 1, 1}, {1, 1, 1, 3, 3}, {3, 1, 1, 3, 1}, {1, 3, 1, 3, 1}};
   public static final int[] START_PATTERN = new int[]{1, 1, 1, 1};
   public int narrowLineWidth = -1;

   public static int decodeDigit(int[] counters) throws NotFoundException {
      int patternCount = PATTERNS.length;
      float bestVariance = 0.38F;
      int bestMatch = -1;

      // Keeps the pattern with the lowest variance under 0.38, with 0.78 the limit for any single
      // element; the strict less-than lets the earlier digit win a tie.
      for(int digit = 0; digit < patternCount; ++digit) {
         float variance = patternMatchVariance(counters, PATTERNS[digit], 0.78F);
         if (variance < bestVariance) {
            bestMatch = digit;
            bestVariance = variance;
         }
      }

      if (bestMatch >= 0) {
         return bestMatch;
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }

   /**
    * Scans from rowOffset for runs matching pattern and returns their [start, end) pixels. The
    * first run counted is where row.get(x) is true.
    */
   public static int[] findGuardPattern(int rowOffset, BitArray row, int[] pattern) throws NotFoundException {
      int patternLength = pattern.length;
      int[] counters = new int[patternLength];
      int width = row.getSize();
      int patternStart = rowOffset;
      boolean isWhite = false;
      int counterPosition = 0;

      for(int x = rowOffset; x < width; ++x) {
         if (row.get(x) ^ isWhite) {
            counters[counterPosition]++;
         } else {
            int lastPosition = patternLength - 1;
            if (counterPosition == lastPosition) {
               if (patternMatchVariance(counters, pattern, 0.78F) < 0.38F) {
                  return new int[]{patternStart, x};
               }

               // With no match, the first two runs are dropped so the window still starts on a
               // bar; for the four-run start pattern, old runs 2 and 3 become runs 0 and 1, and
               // the new run lands at 2.
               patternStart += counters[0] + counters[1];
               int shiftedLength = patternLength - 2;
               System.arraycopy(counters, 2, counters, 0, shiftedLength);
               counters[shiftedLength] = 0;
               counters[lastPosition] = 0;
               --counterPosition;
            } else {
               ++counterPosition;
            }

            counters[counterPosition] = 1;
            isWhite ^= true;
         }
      }

      throw NotFoundException.getNotFoundInstance();
   }

   @Override
   public final Result decodeRow(int rowNumber, BitArray row, Map hints) throws FormatException, NotFoundException {
      int width = row.getSize();
      int firstSet = row.getNextSet(0);
      // When row.getNextSet(0) returns the width, no decoding is tried.
      if (firstSet != width) {
         int[] startRange = findGuardPattern(firstSet, row, START_PATTERN);
         // Four narrow elements make the start guard, so a 40-pixel guard gives a narrow width of
         // 10; integer division truncates, and a guard under 4 pixels gives 0.
         this.narrowLineWidth = (startRange[1] - startRange[0]) / 4;
         this.validateQuietZone(row, startRange[0]);
         // The row is reversed in place to search for the end guard from the right edge; the
         // finally block restores it even when that search throws, so the caller's BitArray comes
         // back unchanged.
         row.reverse();

         int[] endRange;
         try {
            int reversedWidth = row.getSize();
            int reversedFirstSet = row.getNextSet(0);
            if (reversedFirstSet == reversedWidth) {
               throw NotFoundException.getNotFoundInstance();
            }

            endRange = findGuardPattern(reversedFirstSet, row, END_PATTERN_REVERSED);
            this.validateQuietZone(row, endRange[0]);
            int temp = endRange[0];
            int rowSize = row.getSize();
            // Maps the reversed range [a, b) back to [size - b, size - a): with size 200, a
            // reversed [5, 30) becomes [170, 195).
            endRange[0] = rowSize - endRange[1];
            endRange[1] = rowSize - temp;
         } finally {
            row.reverse();
         }

         StringBuilder result = new StringBuilder(20);
         int payloadStart = startRange[1];
         int payloadEnd = endRange[0];
         int[] counterDigitPair = new int[10];
         int[] counterBlack = new int[5];
         int[] counterWhite = new int[5];

         while(payloadStart < payloadEnd) {
            // Reads ten alternating runs from payloadStart; the even-index bar widths encode the
            // pair's first digit and the odd-index space widths the second.
            recordPattern(row, payloadStart, counterDigitPair);

            for(int k = 0; k < 5; ++k) {
               int twoK = k * 2;
               counterBlack[k] = counterDigitPair[twoK];
               counterWhite[k] = counterDigitPair[twoK + 1];
            }

            result.append((char)(decodeDigit(counterBlack) + 48));
            result.append((char)(decodeDigit(counterWhite) + 48));

            for(int k = 0; k < 10; ++k) {
               payloadStart += counterDigitPair[k];
            }
         }

         String resultString = result.toString();
         int[] hintLengths;
         if (hints != null) {
            hintLengths = (int[])hints.get(DecodeHintType.ALLOWED_LENGTHS);
         } else {
            hintLengths = null;
         }

         int[] allowedLengths = hintLengths;
         if (hintLengths == null) {
            allowedLengths = DEFAULT_ALLOWED_LENGTHS;
         }

         int length = resultString.length();
         int allowedCount = allowedLengths.length;
         int maxAllowedLength = 0;
         boolean lengthOK = false;

         // maxAllowedLength is complete only when no entry matches and the loop runs to the end,
         // the only case where it is read. Each pass adds two digits, so the length is always
         // even; with the defaults, 16 passes and 4 fails.
         for(int index = 0; index < allowedCount; ++index) {
            int allowedLength = allowedLengths[index];
            if (length == allowedLength) {
               lengthOK = true;
               break;
            }

            if (allowedLength > maxAllowedLength) {
               maxAllowedLength = allowedLength;
            }
         }

         // lengths longer than every allowed length are accepted as well
         if (!lengthOK && length > maxAllowedLength) {
            lengthOK = true;
         }

         if (!lengthOK) {
            throw FormatException.getFormatInstance();
         }

         float y = (float)rowNumber;
         return new Result(resultString, null, new ResultPoint[]{new ResultPoint((float)startRange[1], y), new ResultPoint((float)endRange[0], y)}, BarcodeFormat.ITF);
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }

   public final void validateQuietZone(BitArray row, int startPattern) throws NotFoundException {
      // Requires ten narrow widths of white before the guard, capped at the pixels available: with
      // width 3 and a guard at x 20 the need is 20, so white reaching the row edge is enough. At
      // the initial -1 the check always fails; at 0 it always passes.
      int quietCount = this.narrowLineWidth * 10;
      if (quietCount >= startPattern) {
         quietCount = startPattern;
      }

      for(int x = startPattern - 1; quietCount > 0 && x >= 0 && !row.get(x); --x) {
         --quietCount;
      }

      if (quietCount != 0) {
         throw NotFoundException.getNotFoundInstance();
      }
   }
}
