// Stand-in for GeckoLib's software.bernie.geckolib.animation.Animation: a named animation with its length and loop type.
package software.bernie.geckolib.animation;

public record Animation(String name, double length, LoopType loopType) {
	public enum LoopType {
		DEFAULT, PLAY_ONCE, HOLD_ON_LAST_FRAME, LOOP;

		public boolean shouldPlayAgain() {
			return this == LOOP;
		}
	}
}
