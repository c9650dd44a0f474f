package unnamed;

import com.google.zxing.oned.OneDReader;

public abstract class PatternHistogramDetector extends OneDReader {

  public final int[] stateCounts = new int[4];

  public final int[] stateBuckets = new int[8];

  public final float[] stateWeights = new float[4];

  public final float[] stateScores = new float[4];

  public final int[] lowCounts = new int[stateBuckets.length / 2];

  public final int[] highCounts = new int[stateBuckets.length / 2];

  /** Sums the array of integers. */
  public static int sum(int[] array) {
    int sum = 0;
    for (int x : array) {
      sum += x;
    }
    return sum;
  }

  /**
   * Decrements the count in the bucket with the lowest score. In case of tie, decrements the
   * first of them.
   *
   * @param bucket The counts for each state.
   * @param score The scores for each state.
   */
  public static void decrementMinimum(int[] bucket, float[] score) {
    int minIndex = 0;
    float minScore = score[0];
    for (int i = 1; i < bucket.length; i++) {
      float s = score[i];
      if (s < minScore) {
        minIndex = i;
        minScore = s;
      }
    }
    bucket[minIndex]--;
  }

  /**
   * Increments the count in the bucket with the highest score. In case of tie, increments the
   * first of them.
   *
   * @param bucket The counts for each state.
   * @param score The scores for each state.
   */
  public static void incrementMaximum(int[] bucket, float[] score) {
    int maxIndex = 0;
    float maxScore = score[0];
    for (int i = 1; i < bucket.length; i++) {
      float s = score[i];
      if (s > maxScore) {
        maxIndex = i;
        maxScore = s;
      }
    }
    bucket[maxIndex]++;
  }

  /**
   * Checks that the first two counts make up the expected share of the total and that the
   * largest count is less than ten times the smallest.
   */
  public static boolean hasValidRatio(int[] bucket) {
    int r01 = bucket[0] + bucket[1];
    float r = r01 / (float) (r01 + bucket[2] + bucket[3]);
    if (r < 0.7916667F || r > 0.89285713F) {
      return false;
    }
    int min = Integer.MAX_VALUE;
    int max = Integer.MIN_VALUE;
    for (int b : bucket) {
      if (b > max) {
        max = b;
      }
      if (b < min) {
        min = b;
      }
    }
    // A zero count makes this false unless every count is at most zero.
    return max < 10 * min;
  }

}
