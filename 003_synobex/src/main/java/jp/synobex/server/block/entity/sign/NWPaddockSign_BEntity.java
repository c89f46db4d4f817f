/*
 * Block entity for a paddock sign that stores four integer ids: a type, a primary, a secondary and
 * a third. A ContainerData view exposes them by index to container code. tick copies the primary
 * id into the block's DINOSAUR state property on the server, so the shown block follows the stored
 * id. All four ids are saved to and restored from NBT under fixed keys, ahead of the parent sign
 * data.
 */
package jp.synobex.server.block.entity.sign;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;
import jp.synobex.server.block.obj.entityblock.sign.PaddockSign;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public class NWPaddockSign_BEntity extends NWSignEntity implements MenuProvider {

	/**
	 * Index view over the four id fields. It writes straight through to this entity's fields
	 * instead of holding copies of the values.
	 */
	private final ContainerData data;
	private int paddockTypeId = 0;
	private int paddockPrimaryId = 0;
	private int paddockSecondaryId = 0;
	private int paddockThirdId = 0;


	public NWPaddockSign_BEntity(BlockPos pPos, BlockState pBlockState) {
		super(NWBlockEntities.PADDOCK_SIGN.get(), pPos, pBlockState);
		this.data = new ContainerData() {
			@Override
			public int get(int pIndex) {
				// Indices map as 0 type, 1 primary, 2 secondary, 3 third. Any other index reads as
				// 0.
				switch (pIndex) {
					case 0: return NWPaddockSign_BEntity.this.paddockTypeId;
					case 1: return NWPaddockSign_BEntity.this.paddockPrimaryId;
					case 2: return NWPaddockSign_BEntity.this.paddockSecondaryId;
					case 3: return NWPaddockSign_BEntity.this.paddockThirdId;
					default: return 0;
				}
			}

			public void set(int pIndex, int pValue) {
				// Writes to an index outside 0 to 3 are silently ignored.
				switch (pIndex) {
					case 0: NWPaddockSign_BEntity.this.paddockTypeId = pValue; break;
					case 1: NWPaddockSign_BEntity.this.paddockPrimaryId = pValue; break;
					case 2: NWPaddockSign_BEntity.this.paddockSecondaryId = pValue; break;
					case 3: NWPaddockSign_BEntity.this.paddockThirdId = pValue; break;
				}
			}

			@Override
			public int getCount() { return 4; }
		};
	}

	/**
	 * Runs only on the server. For example, if the stored primary id is 2 and the state's DINOSAUR
	 * id is 0, the state is replaced with fromId(2). On the next tick the ids match, so no block
	 * write happens. Flag 3 notifies neighbours and sends the change to clients.
	 */
	public void tick(Level level, CentrifugeBE entity){
		if(!level.isClientSide) {
		if(((PaddockSignDinosaur)this.getBlockState().getValue(PaddockSign.DINOSAUR)).getId() != this.paddockPrimaryId)
		level.setBlock(this.getBlockPos(), this.getBlockState().setValue(PaddockSign.DINOSAUR, PaddockSignDinosaur.fromId(this.paddockPrimaryId)), 3);
		}
	}

	@Override
	protected void loadAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
		// Each key is read only if it is present. A missing key leaves that field at its current
		// value, which is 0 on a freshly built entity.
		if (pTag.contains("newworld.sign.paddocktypeid")) {
			this.paddockTypeId = pTag.getInt("newworld.sign.paddocktypeid");
		}
		if (pTag.contains("newworld.sign.paddockprimaryid")) {
			this.paddockPrimaryId = pTag.getInt("newworld.sign.paddockprimaryid");
		}
		if (pTag.contains("newworld.sign.paddocksecondaryid")) {
			this.paddockSecondaryId = pTag.getInt("newworld.sign.paddocksecondaryid");
		}
		if (pTag.contains("newworld.sign.paddockthirdid")) {
			this.paddockThirdId = pTag.getInt("newworld.sign.paddockthirdid");
		}
		super.loadAdditional(pTag, pRegistries);
	}


	@Override
	protected void saveAdditional(CompoundTag pTag, HolderLookup.Provider pRegistries) {
		// All four ids are always written, so a tag saved here will contain every key that
		// loadAdditional checks for.
		pTag.putInt("newworld.sign.paddocktypeid", this.paddockTypeId);
		pTag.putInt("newworld.sign.paddockprimaryid", this.paddockPrimaryId);
		pTag.putInt("newworld.sign.paddocksecondaryid", this.paddockSecondaryId);
		pTag.putInt("newworld.sign.paddockthirdid", this.paddockThirdId);
		super.saveAdditional(pTag, pRegistries);
	}


	/**
	 * Reads the DIRECTION property straight from the current block state. Nothing about direction
	 * is stored on the entity.
	 */
	public Direction getDirection() {
		return getBlockState().getValue(PaddockSign.DIRECTION);
	}
	@Override
	public Component getDisplayName() {
		// A literal component shows this exact text as written. It is not looked up as a
		// translation key.
		return Component.literal("newworld.paddocksign");
	}

	@Override
	public @Nullable AbstractContainerMenu createMenu(int pContainerId, Inventory pPlayerInventory, Player pPlayer) {
		return null;
	}
}
