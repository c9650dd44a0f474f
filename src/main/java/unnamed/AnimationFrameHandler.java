/*
 * Runs the frame loop for Animator2 animations. Each message reads Animator2's shared lists of
 * active, delayed, queued, ready and ending animations. A what==0 message first starts or defers
 * the queued animations and then runs one frame. A what==1 message runs a frame only. A frame
 * promotes delayed animations whose start delay has passed, advances each active animation, and
 * then ends the animations that finished. While work remains, the handler posts itself another
 * what==1 message.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public final class AnimationFrameHandler extends Handler {
   @Override
   public void handleMessage(Message msg) {
      int what = msg.what;
      ArrayList animations = Animator2.activeAnimations.get();
      ArrayList pendingAnimations = Animator2.delayedAnimations.get();
      boolean timingSource;
      long currentTime;
      int numDelayedAnims;
      if (what == 0) {
         ArrayList readyAnims = Animator2.queuedAnimations.get();
         // The timingSource flag is set only when no animation was active or delayed on entry.
         // Only then does this what==0 pass begin the chain of what==1 frames.
         timingSource = animations.size() <= 0 && pendingAnimations.size() <= 0;

         while(readyAnims.size() > 0) {
            // The queue is copied and then cleared so that any animation queued while these start
            // is handled by the next pass of the while loop.
            ArrayList queued = (ArrayList)((ArrayList)readyAnims.clone());
            readyAnims.clear();
            numDelayedAnims = queued.size();

            for(int i = 0; i < numDelayedAnims; ++i) {
               Animator2 queuedAnim = (Animator2)queued.get(i);
               if (queuedAnim.startDelay == 0L) {
                  Animator2.startAnimation(queuedAnim);
               } else {
                  pendingAnimations.add(queuedAnim);
               }
            }
         }
      } else {
         // Any what other than 0 or 1 is ignored.
         if (what != 1) {
            return;
         }

         timingSource = true;
      }

      currentTime = AnimationUtils.currentAnimationTimeMillis();
      ArrayList delayedAnims = Animator2.readyAnimations.get();
      ArrayList endingAnims = Animator2.endingAnimations.get();
      numDelayedAnims = pendingAnimations.size();

      Animator2 anim;
      long elapsed;
      for(int i = 0; i < numDelayedAnims; ++i) {
         anim = (Animator2)pendingAnimations.get(i);
         // The first frame only stamps delayStartTime, so the delay counts from that frame.
         if (!anim.delayStarted) {
            anim.delayStarted = true;
            anim.delayStartTime = currentTime;
         } else {
            elapsed = currentTime - anim.delayStartTime;
            long startDelay = anim.startDelay;
            if (elapsed > startDelay) {
               // The overshoot is subtracted. For example, delayStartTime 1000, startDelay 300 and
               // currentTime 1350 give elapsed 350 and startTime 1300, which is exactly the end of
               // the delay.
               anim.startTime = currentTime - (elapsed - startDelay);
               anim.playingState = 1;
               delayedAnims.add(anim);
            }
         }
      }

      int readyCount = delayedAnims.size();
      if (readyCount > 0) {
         // Promotion happens in a second pass, so pendingAnimations is not changed while the loop
         // above walks it.
         for(int i = 0; i < readyCount; ++i) {
            anim = (Animator2)delayedAnims.get(i);
            Animator2.startAnimation(anim);
            anim.running = true;
            pendingAnimations.remove(anim);
         }

         delayedAnims.clear();
      }

      int numAnims = animations.size();

      // an animation that removes itself during its frame shrinks the list, so the index stays put
      int index = 0;
      while (index < numAnims) {
         anim = (Animator2)animations.get(index);
         if (anim.animationFrame(currentTime)) {
            endingAnims.add(anim);
         }

         if (animations.size() == numAnims) {
            ++index;
         } else {
            --numAnims;
            // A self-removing animation is dropped from endingAnims so that endAnimation is not
            // called for it here.
            endingAnims.remove(anim);
         }
      }

      if (endingAnims.size() > 0) {
         // The size is read again on each pass, so entries added while others end are processed
         // too.
         for(index = 0; index < endingAnims.size(); ++index) {
            ((Animator2)endingAnims.get(index)).endAnimation();
         }

         endingAnims.clear();
      }

      if (timingSource && (!animations.isEmpty() || !pendingAnimations.isEmpty())) {
         // The frame's own run time is subtracted from frameDelay. For example, frameDelay 10 with
         // a 4 ms frame waits 6 ms, and a 15 ms frame clamps to 0.
         long delay = Math.max(0L, Animator2.frameDelay - (AnimationUtils.currentAnimationTimeMillis() - currentTime));
         this.sendEmptyMessageDelayed(1, delay);
      }

   }
}
