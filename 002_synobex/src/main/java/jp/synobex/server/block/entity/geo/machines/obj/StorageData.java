/*
 * Holds up to five DNA slots for one animal in a genome storage block entity; each slot is a
 * variant number plus a uuid string and an origin string. A variant of -1 marks a slot as empty.
 * The slot values move between three forms. They are stored as NBT keys in the block entity's tag
 * through load and save. They travel as one delimited string, built by sendRefreshPacket and read
 * back by updateFromPacket. They are handed out as a pen drive item stack by createStackForSlot.
 * The slot-number methods treat 2 to 5 as written and send every other number to slot 1.
 */
package jp.synobex.server.block.entity.geo.machines.obj;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.event.payload.machine.UpdateStorageData;
import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomModelData;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.network.PacketDistributor;

public class StorageData {
    /**
     * Supplies the name that prefixes every NBT key and tags the refresh packet, and the pen drive
     * item used for stacks.
     */
    public final NWAnimal<?> animal;
    /**
     * Block entity whose position is put into the refresh packet.
     */
    private final GenomeStorageBE block;
    /**
     * Each slot has three fields; the -1 and empty-string defaults are the empty state that count,
     * isEmpty and save test against.
     */
    private int slot1variant = -1;
    private String slot1uuid = "";
    private String slot1origin = "";
    private int slot2variant = -1;
    private String slot2uuid = "";
    private String slot2origin = "";
    private int slot3variant = -1;
    private String slot3uuid = "";
    private String slot3origin = "";
    private int slot4variant = -1;
    private String slot4uuid = "";
    private String slot4origin = "";
    private int slot5variant = -1;
    private String slot5uuid = "";
    private String slot5origin = "";

    public StorageData(GenomeStorageBE block, NWAnimal<?> animal) {
        this.animal = animal;
        this.block = block;
    }

    /**
     * Counts occupied slots by variant alone, so the result is 0 to 5, and a slot with strings set
     * but variant -1 is not counted.
     */
    public int count() {
        int count = 0;
        if (slot1variant != -1) count++;
        if (slot2variant != -1) count++;
        if (slot3variant != -1) count++;
        if (slot4variant != -1) count++;
        if (slot5variant != -1) count++;
        return count;
    }

    /**
     * Reads each slot from keys of the form "newworld.storagedata.<name>.slotN...", where name is
     * the animal's name, so data for different animals in one compound does not clash. A slot is
     * read only when its uuid key holds a non-empty string. A missing key gives "" from
     * CompoundTag.getString, so absent slots keep whatever values this object already had instead
     * of being reset. Returns this so it can be chained after the constructor.
     */
    public StorageData load(CompoundTag tag, HolderLookup.Provider registries) {
        var name = animal.getAnimalAttributes().getName();
        // For an animal named "rex", slot 1 is read from "newworld.storagedata.rex.slot1uuid" and
        // its two sibling keys.
        if(!tag.getString("newworld.storagedata."+name+".slot1uuid").isEmpty()) {
            slot1variant = tag.getInt("newworld.storagedata."+name+".slot1variant");
            slot1uuid = tag.getString("newworld.storagedata."+name+".slot1uuid");
            slot1origin = tag.getString("newworld.storagedata."+name+".slot1origin");
        }
        if(!tag.getString("newworld.storagedata."+name+".slot2uuid").isEmpty()) {
            slot2variant = tag.getInt("newworld.storagedata."+name+".slot2variant");
            slot2uuid = tag.getString("newworld.storagedata."+name+".slot2uuid");
            slot2origin = tag.getString("newworld.storagedata."+name+".slot2origin");
        }
        if(!tag.getString("newworld.storagedata."+name+".slot3uuid").isEmpty()) {
            slot3variant = tag.getInt("newworld.storagedata."+name+".slot3variant");
            slot3uuid = tag.getString("newworld.storagedata."+name+".slot3uuid");
            slot3origin = tag.getString("newworld.storagedata."+name+".slot3origin");
        }
        if(!tag.getString("newworld.storagedata."+name+".slot4uuid").isEmpty()) {
            slot4variant = tag.getInt("newworld.storagedata."+name+".slot4variant");
            slot4uuid = tag.getString("newworld.storagedata."+name+".slot4uuid");
            slot4origin = tag.getString("newworld.storagedata."+name+".slot4origin");
        }
        if(!tag.getString("newworld.storagedata."+name+".slot5uuid").isEmpty()) {
            slot5variant = tag.getInt("newworld.storagedata."+name+".slot5variant");
            slot5uuid = tag.getString("newworld.storagedata."+name+".slot5uuid");
            slot5origin = tag.getString("newworld.storagedata."+name+".slot5origin");
        }
        return this;
    }

    /**
     * Uses the same key pattern that load reads. A slot's three keys are written only when its
     * origin or uuid is non-empty, so a slot whose two strings are both empty writes no keys,
     * whatever its variant.
     */
    public void save(HolderLookup.Provider registries,CompoundTag tag) {
        var name = animal.getAnimalAttributes().getName();
        if(!slot1origin.isEmpty() || !slot1uuid.isEmpty()) {
            tag.putInt("newworld.storagedata."+name+".slot1variant", slot1variant);
            tag.putString("newworld.storagedata."+name+".slot1uuid", slot1uuid);
            tag.putString("newworld.storagedata."+name+".slot1origin", slot1origin);
        }
        if(!slot2origin.isEmpty() || !slot2uuid.isEmpty()) {
            tag.putInt("newworld.storagedata."+name+".slot2variant", slot2variant);
            tag.putString("newworld.storagedata."+name+".slot2uuid", slot2uuid);
            tag.putString("newworld.storagedata."+name+".slot2origin", slot2origin);
        }
        if(!slot3origin.isEmpty() || !slot3uuid.isEmpty()) {
            tag.putInt("newworld.storagedata."+name+".slot3variant", slot3variant);
            tag.putString("newworld.storagedata."+name+".slot3uuid", slot3uuid);
            tag.putString("newworld.storagedata."+name+".slot3origin", slot3origin);
        }
        if(!slot4origin.isEmpty() || !slot4uuid.isEmpty()) {
            tag.putInt("newworld.storagedata."+name+".slot4variant", slot4variant);
            tag.putString("newworld.storagedata."+name+".slot4uuid", slot4uuid);
            tag.putString("newworld.storagedata."+name+".slot4origin", slot4origin);
        }
        if(!slot5origin.isEmpty() || !slot5uuid.isEmpty()) {
            tag.putInt("newworld.storagedata."+name+".slot5variant", slot5variant);
            tag.putString("newworld.storagedata."+name+".slot5uuid", slot5uuid);
            tag.putString("newworld.storagedata."+name+".slot5origin", slot5origin);
        }
    }

    /**
     * Tests only the variant. 2 to 5 select their own slot; any other number, including 0 and 6,
     * checks slot 1.
     */
    public boolean isEmpty(int cur) {
        switch (cur) {
            case 2:
                return slot2variant == -1;
            case 3:
                return slot3variant == -1;
            case 4:
                return slot4variant == -1;
            case 5:
                return slot5variant == -1;
            default:
                return slot1variant == -1;
        }
    }

    /**
     * Sets the variant and clears uuid and origin to ""; passing -1 as data makes the slot empty
     * as count and isEmpty see it.
     */
    public void updateSlot(int slot, int data) {
        updateSlot(slot, data, "","");
    }

    /**
     * Writes all three fields of one slot with no range check; numbers outside 2 to 5 overwrite
     * slot 1.
     */
    public void updateSlot(int slot, int data, String uuid, String origin) {
        switch (slot) {
            case 2:
                slot2uuid = uuid;
                slot2origin = origin;
                slot2variant = data;
                break;
            case 3:
                slot3uuid = uuid;
                slot3origin = origin;
                slot3variant = data;
                break;
            case 4:
                slot4uuid = uuid;
                slot4origin = origin;
                slot4variant = data;
                break;
            case 5:
                slot5uuid = uuid;
                slot5origin = origin;
                slot5variant = data;
                break;
            default:
                slot1uuid = uuid;
                slot1origin = origin;
                slot1variant = data;
                break;
        }
    }

    /**
     * Sends all five slots every time, empty ones as variant -1 with empty strings, so the
     * receiver gets the full state at once. The packet goes to players tracking the chunk that
     * contains blockEntity's position. It carries this.block's position and the animal's name
     * alongside the slot string.
     */
    public void sendRefreshPacket(ServerLevel serverLevel, GenomeStorageBE blockEntity) {
        // Each slot is encoded as "slotdataN=%variant=..%uuid=..%origin=../"
        var data = "";
        // Example: variant 2, uuid "ab" and origin "cd" give
        // "slotdata1=%variant=2%uuid=ab%origin=cd/". Values must not contain "/" or "%", since
        // updateFromPacket splits on them.
        data += "slotdata1=%variant="+slot1variant+"%uuid="+slot1uuid+"%origin="+slot1origin+"/";
        data += "slotdata2=%variant="+slot2variant+"%uuid="+slot2uuid+"%origin="+slot2origin+"/";
        data += "slotdata3=%variant="+slot3variant+"%uuid="+slot3uuid+"%origin="+slot3origin+"/";
        data += "slotdata4=%variant="+slot4variant+"%uuid="+slot4uuid+"%origin="+slot4origin+"/";
        data += "slotdata5=%variant="+slot5variant+"%uuid="+slot5uuid+"%origin="+slot5origin+"/";
        PacketDistributor.sendToPlayersTrackingChunk(serverLevel, new ChunkPos(blockEntity.getBlockPos()), new UpdateStorageData(this.block.getBlockPos(), this.animal.getAnimalAttributes().getName(), data));
    }

    /**
     * Builds a pen drive item carrying the slot's uuid, origin and variant as data components. The
     * slot is chosen as in updateSlot, with out-of-range numbers reading slot 1. An empty slot is
     * not refused and yields a stack with variant -1 and empty strings.
     */
    public ItemStack createStackForSlot(int slot) {
        String itemUUID;
        String itemOrigin;
        int itemVariant;
        switch (slot) {
            case 2: itemUUID = slot2uuid;itemOrigin = slot2origin;itemVariant = slot2variant;break;
            case 3: itemUUID = slot3uuid;itemOrigin = slot3origin;itemVariant = slot3variant;break;
            case 4: itemUUID = slot4uuid;itemOrigin = slot4origin;itemVariant = slot4variant;break;
            case 5: itemUUID = slot5uuid;itemOrigin = slot5origin;itemVariant = slot5variant;break;
            default: itemUUID = slot1uuid;itemOrigin = slot1origin;itemVariant = slot1variant;break;
        }
        // A new stack is made on each call, and the slot itself is left unchanged here.
        ItemStack stack = this.animal.getItems().getPen_drive().toStack();
        stack.set(DataComponentTypes.DNA_DATA, itemUUID);
        stack.set(DataComponentTypes.GRINDING_DATA, itemOrigin);
        stack.set(DataComponentTypes.ENTITY_VARIANT, itemVariant);
        // The variant is also set as custom model data, which lets item models pick an appearance
        // per variant.
        stack.set(DataComponents.CUSTOM_MODEL_DATA, new CustomModelData(itemVariant));
        return stack;
    }

    /**
     * Parses the string built by sendRefreshPacket. It splits on "/" into per-slot segments, each
     * picked by its "slotdataN=" marker, then splits on "%" into fields and strips each field's
     * key text. Slots absent from the string keep their values. If a variant fails to parse, the
     * NumberFormatException is printed; because variant comes first in each segment, that slot's
     * uuid and origin are then left as they were.
     */
    public void updateFromPacket(UpdateStorageData updateStorageData) {
        var strings = updateStorageData.variantArray().split("/");
        for(String string : strings) {
            if(string.contains("slotdata1=")) {
                try {
                    // Example: "slotdata1=%variant=4%uuid=ab%origin=cd" splits into "slotdata1=",
                    // "variant=4", "uuid=ab" and "origin=cd". The marker matches no key and is
                    // skipped; the rest set variant 4, uuid "ab" and origin "cd".
                    var dataArray = string.split("%");
                    for(var s : dataArray) {
                        if(s.contains("variant=")) {
                            // Integer.parseInt throws on an empty or non-numeric field, which
                            // jumps to the catch below.
                            this.slot1variant = Integer.parseInt(s.replace("variant=", ""));
                        }
                        else if(s.contains("uuid=")) {
                            this.slot1uuid = s.replace("uuid=", "");
                        }
                        else if(s.contains("origin=")) {
                            this.slot1origin = s.replace("origin=", "");
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Slots 2 to 5 repeat the slot 1 parsing with their own marker and fields.
            if(string.contains("slotdata2=")) {
                try {
                    var dataArray = string.split("%");
                    for(var s : dataArray) {
                        if(s.contains("variant=")) {
                            this.slot2variant = Integer.parseInt(s.replace("variant=", ""));
                        }
                        else if(s.contains("uuid=")) {
                            this.slot2uuid = s.replace("uuid=", "");
                        }
                        else if(s.contains("origin=")) {
                            this.slot2origin = s.replace("origin=", "");
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if(string.contains("slotdata3=")) {
                try {
                    var dataArray = string.split("%");
                    for(var s : dataArray) {
                        if(s.contains("variant=")) {
                            this.slot3variant = Integer.parseInt(s.replace("variant=", ""));
                        }
                        else if(s.contains("uuid=")) {
                            this.slot3uuid = s.replace("uuid=", "");
                        }
                        else if(s.contains("origin=")) {
                            this.slot3origin = s.replace("origin=", "");
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if(string.contains("slotdata4=")) {
                try {
                    var dataArray = string.split("%");
                    for(var s : dataArray) {
                        if(s.contains("variant=")) {
                            this.slot4variant = Integer.parseInt(s.replace("variant=", ""));
                        }
                        else if(s.contains("uuid=")) {
                            this.slot4uuid = s.replace("uuid=", "");
                        }
                        else if(s.contains("origin=")) {
                            this.slot4origin = s.replace("origin=", "");
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            if(string.contains("slotdata5=")) {
                try {
                    try {
                        var dataArray = string.split("%");
                        for(var s : dataArray) {
                            if(s.contains("variant=")) {
                                this.slot5variant = Integer.parseInt(s.replace("variant=", ""));
                            }
                            else if(s.contains("uuid=")) {
                                this.slot5uuid = s.replace("uuid=", "");
                            }
                            else if(s.contains("origin=")) {
                                this.slot5origin = s.replace("origin=", "");
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public NWAnimal<?> getAnimal() {
        return animal;
    }

    public GenomeStorageBE getBlock() {
        return block;
    }

    /**
     * Plain accessors for each slot field, without the slot-number routing used by updateSlot and
     * createStackForSlot.
     */
    public int getSlot1variant() {
        return slot1variant;
    }

    public String getSlot1uuid() {
        return slot1uuid;
    }

    public String getSlot1origin() {
        return slot1origin;
    }

    public int getSlot2variant() {
        return slot2variant;
    }

    public String getSlot2uuid() {
        return slot2uuid;
    }

    public String getSlot2origin() {
        return slot2origin;
    }

    public int getSlot3variant() {
        return slot3variant;
    }

    public String getSlot3uuid() {
        return slot3uuid;
    }

    public String getSlot3origin() {
        return slot3origin;
    }

    public int getSlot4variant() {
        return slot4variant;
    }

    public String getSlot4uuid() {
        return slot4uuid;
    }

    public String getSlot4origin() {
        return slot4origin;
    }

    public int getSlot5variant() {
        return slot5variant;
    }

    public String getSlot5uuid() {
        return slot5uuid;
    }

    public String getSlot5origin() {
        return slot5origin;
    }

    /**
     * Setters change one field at a time, so unlike updateSlot they can change a variant while
     * leaving uuid and origin in place. None of them saves or sends a refresh packet.
     */
    public void setSlot1variant(int slot1variant) {
        this.slot1variant = slot1variant;
    }
    public void setSlot1uuid(String slot1uuid) {
        this.slot1uuid = slot1uuid;
    }

    public void setSlot1origin(String slot1origin) {
        this.slot1origin = slot1origin;
    }

    public void setSlot2variant(int slot2variant) {
        this.slot2variant = slot2variant;
    }

    public void setSlot2uuid(String slot2uuid) {
        this.slot2uuid = slot2uuid;
    }

    public void setSlot2origin(String slot2origin) {
        this.slot2origin = slot2origin;
    }

    public void setSlot3variant(int slot3variant) {
        this.slot3variant = slot3variant;
    }

    public void setSlot3uuid(String slot3uuid) {
        this.slot3uuid = slot3uuid;
    }

    public void setSlot3origin(String slot3origin) {
        this.slot3origin = slot3origin;
    }

    public void setSlot4variant(int slot4variant) {
        this.slot4variant = slot4variant;
    }

    public void setSlot4uuid(String slot4uuid) {
        this.slot4uuid = slot4uuid;
    }

    public void setSlot4origin(String slot4origin) {
        this.slot4origin = slot4origin;
    }

    public void setSlot5variant(int slot5variant) {
        this.slot5variant = slot5variant;
    }

    public void setSlot5uuid(String slot5uuid) {
        this.slot5uuid = slot5uuid;
    }

    public void setSlot5origin(String slot5origin) {
        this.slot5origin = slot5origin;
    }
}
