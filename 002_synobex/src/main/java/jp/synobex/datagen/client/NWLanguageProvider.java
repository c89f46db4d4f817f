package jp.synobex.datagen.client;

import java.util.HashSet;
import java.util.Set;

import jp.synobex.datagen.NWData;
import jp.synobex.datagen.obj.SimpleDataObject;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;

/**
 * Writes en_us from the names NWData collects: every block and item holder under its description
 * key, then the entries without a holder under their own key. A block item shares its block's key,
 * and all plushie items share one block, so the first name given for a key is kept.
 */
public class NWLanguageProvider extends LanguageProvider {
    private final Set<String> keys = new HashSet<>();

    public NWLanguageProvider(PackOutput output) {
        super(output, "newworld", "en_us");
    }

    @Override
    protected void addTranslations() {
        // Emptied first, so a second call on this instance still writes every key.
        keys.clear();
        NWData.getDATA().forEach((holder, data) -> {
            if (holder.get() instanceof Block block) {
                addOnce(block.getDescriptionId(), data.translation());
            } else if (holder.get() instanceof Item item) {
                addOnce(item.getDescriptionId(), data.translation());
            }
        });
        // Runs after the holders, so when a key is given both ways the holder's name is kept.
        NWData.getDATA_ARRAY().forEach(data -> {
            if (data instanceof SimpleDataObject simple) {
                addOnce(simple.translationKey(), simple.translation());
            }
        });
    }

    private void addOnce(String key, String text) {
        // LanguageProvider.add rejects a key given twice; only a key seen for the first time
        // reaches it.
        if (keys.add(key)) {
            add(key, text);
        }
    }
}
