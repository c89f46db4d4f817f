/*
 * Static registry that maps each NWAnimal to the client animator adding its custom bone animation
 * and hitbox updates; renderers look the animator up per entity.
 */
package jp.synobex.client.render.animal.animations;

import java.util.HashMap;

import jp.synobex.client.render.animal.animations.animators.BasilosaurusClientAnimator;
import jp.synobex.client.render.animal.animations.obj.NWClientAnimator;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;

public class NWAnimationMap {
    private static final HashMap<NWAnimal<?>, NWClientAnimator> CLIENT_ANIMATOR_HASH_MAP = new HashMap<>();

    static
    {
        register(NWAnimals.BASILOSAURUS, new BasilosaurusClientAnimator());
        // XX register entities with a Hashmap in this class, see above for an example
    }

    private static void register(NWAnimal<?> animal, NWClientAnimator clientAnimator) {
        // putIfAbsent keeps the first animator registered for an animal and ignores later
        // duplicates.
        CLIENT_ANIMATOR_HASH_MAP.putIfAbsent(animal, clientAnimator);
    }

    public static NWClientAnimator get(NWAnimalBase animatable) {
        // Returns null when the entity's animal has no animator, so callers must check.
        return CLIENT_ANIMATOR_HASH_MAP.get(animatable.getAnimal());
    }
}
