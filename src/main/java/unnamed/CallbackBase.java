package unnamed;

/** Something that runs an animation: start and stop it. */
public abstract class CallbackBase {
    public abstract void startAnimation();

    public abstract void stopAnimation();
}
