/*
 * A bench block that players sit on by riding SeatEntity mounts, with its orientation kept in a
 * horizontal FACING property. Placement sets FACING from the placer's horizontal direction, and
 * rotate and mirror keep it right when the block is transformed. A right click on the server
 * spawns a seat and mounts the player, choosing between two seat positions by how many seats
 * already lie in the box from seatArea; breaking the block discards every seat in that same box.
 * The outline is one of four shapes built once and chosen by FACING, each reaching well past the
 * block's own cell on both sides along the bench's length.
 */
package jp.synobex.server.block.obj;

import java.util.List;

import jp.synobex.server.entity.other.SeatEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

public class BenchBlock extends Block {

	public BenchBlock() {
		// These properties suit a thin furniture block. It has no occlusion and no view blocking
		// or suffocation, since its shape is far from a full cube. No mob may spawn on it, a
		// piston push breaks it instead of moving it, and it never conducts redstone.
		super(BlockBehaviour.Properties.of()
							//マップカラー
							.mapColor(MapColor.PLANT)
							//壊しやすさ
							.strength(0.2F)
							//ランダムアプデ(植物が育つやつ)
							.randomTicks()
							//プレイヤーやモブが歩く音
							.sound(SoundType.WOOD).noOcclusion()
							//スポーン禁止
							.isValidSpawn((state, level, pos, type) -> false)
							.isSuffocating((pState, pLevel, pPos) -> false)
							.isViewBlocking((pState, pLevel, pPos) -> false)
							.ignitedByLava()
							.pushReaction(PushReaction.DESTROY)
							.isRedstoneConductor((pState, pLevel, pPos) -> false));
	}

	@Override
	public void destroy(@NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockState state) {
		// The parent's destroy runs first. After that, every SeatEntity in the seat box is
		// discarded, occupied or not, so no seats are left standing around a broken bench.
		super.destroy(level, pos, state);

		// The seats are found in the same box as in useWithoutItem.
		List<SeatEntity> passengers = level.getEntitiesOfClass(SeatEntity.class, seatArea(state, pos), e -> true);
		for (SeatEntity passenger : passengers) {
			passenger.discard();
		}
	}


	/**
	 * Horizontal values only, so each switch on it below has four cases to cover; NORTH is the one
	 * that lands in the default branches.
	 */
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

	/**
	 * The block's box stretched one block along the bench's own axis, enough to cover seats placed
	 * up to one block off the origin, and no seat of a bench in the next row.
	 */
	private static AABB seatArea(BlockState state, BlockPos pos) {
		// Example: a bench facing EAST at (10, 64, 20) has axis X, so its box is x 10..11, y
		// 63..66, z 19..22. Both seats useWithoutItem can spawn for it, at (10.5, 64, 21) and
		// (10.5, 64, 20), fall inside.
		return state.getValue(FACING).getAxis() == Direction.Axis.X
				? new AABB(pos).inflate(0, 1, 1)
				: new AABB(pos).inflate(1, 1, 0);
	}


	@Override
	public @NotNull MutableComponent getName() {
		return super.getName();
	}


	/**
	 * Only the server acts. The client falls through to SUCCESS without spawning anything, and a
	 * player who is already riding something gets PASS. Otherwise a fresh SeatEntity is added to
	 * the level and the player starts riding it, and both mounting branches end in SUCCESS.
	 */
	@Override
	protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull BlockHitResult hitResult) {
		if (!level.isClientSide()) {
			if (player.isPassenger()) {
				return InteractionResult.PASS;
			} else {

				// The seat count in the bench's seat box decides placement: none gives the first
				// position, one gives the second, two or more refuse.
				List<SeatEntity> passengers = level.getEntitiesOfClass(SeatEntity.class, seatArea(state, pos), e -> true);
				if (!passengers.isEmpty()) {
					if (passengers.size() < 2){

						// Second position: for EAST/WEST the seat is centred in x on the block's
						// own z edge; for NORTH/SOUTH it is centred in z on its own x edge.
						// Example: a bench at (10, 64, 20) facing NORTH with one seat nearby gets
						// (10, 64, 20.5).
						Direction direction = state.getValue(FACING);
						var seat = switch (direction){
							case EAST:
							case WEST:
								 yield new SeatEntity(level, new Vec3(pos.getX()+.5f , pos.getY() , pos.getZ()));
							case SOUTH:
								 yield new SeatEntity(level, new Vec3(pos.getX() , pos.getY() , pos.getZ()+.5f));
							default:
								 yield new SeatEntity(level, new Vec3(pos.getX() , pos.getY() , pos.getZ()+.5f));
						};
						level.addFreshEntity(seat);
						player.startRiding(seat);
						return InteractionResult.SUCCESS;
					}else {
						return InteractionResult.PASS;
					}
				}else {

					// First position, one block along the bench's axis from the second: for
					// EAST/WEST it is at z+1 with x centred, for NORTH/SOUTH it is at x+1 with z
					// centred. Example: a bench at (10, 64, 20) facing SOUTH gets (11, 64, 20.5),
					// and a later second seat goes to (10, 64, 20.5).
					Direction direction = state.getValue(FACING);
					var seat = switch (direction){
						case EAST:
						case WEST:
							yield new SeatEntity(level, new Vec3(pos.getX()+.5f , pos.getY() , pos.getZ()+1));
						case SOUTH:
							yield new SeatEntity(level, new Vec3(pos.getX()+1f , pos.getY() , pos.getZ()+.5f));
						default:
							yield new SeatEntity(level, new Vec3(pos.getX()+1f , pos.getY() , pos.getZ()+.5f));
					};
					level.addFreshEntity(seat);
					player.startRiding(seat);
				}
			}
		}
		// Reached on the client, and on the server after a first seat has been placed.
		return InteractionResult.SUCCESS;
	}

	/**
	 * Each shape is joined once per block instance, as fields initialise, and reused on every
	 * getShape call instead of being joined again each time.
	 */
	private final VoxelShape north = north();
	private final VoxelShape south = south();
	private final VoxelShape east = east();
	private final VoxelShape west = west();

	/**
	 * The shape depends only on FACING; the same one is returned for every CollisionContext.
	 */
	@Override
	protected @NotNull VoxelShape getShape(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
		return switch (pState.getValue(FACING)) {
			default -> north;
			case WEST -> west;
			case SOUTH -> south;
			case EAST -> east;
		};
	}

	/**
	 * A union of twelve boxes in block units. Along x it spans -0.8125 to 1.8125, so it overhangs
	 * the cell by 0.8125 on each side: two end posts run from y 0 to 0.875, two seat slabs sit at
	 * y 0.375 to 0.5, and two thin rails lie just below them. Three pairs of slats step toward +z
	 * as they rise, topping out near y 0.956.
	 */
	public VoxelShape south() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(-0.8125, 0.0, 0.3125, -0.4375, 0.875, 0.6875), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(1.4375, 0.0, 0.3125, 1.8125, 0.875, 0.6875), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.5, 0.375, 0.1875, 0.5, 0.5, 0.75), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5, 0.375, 0.1875, 1.5, 0.5, 0.75), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.4375, 0.3125, 0.4375, 1.4375, 0.4375, 0.5625), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.5625, 0.3125, 0.4375, 0.4375, 0.4375, 0.5625), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.42706657512930624, 0.7058889828484771, 0.7418763357889314, 0.5104334248706939, 0.9558889828484773, 0.8668763357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5104334248706939, 0.7058889828484771, 0.7418763357889314, 1.4479334248706937, 0.9558889828484773, 0.8668763357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.42706657512930624, 0.5808889828484771, 0.6918763357889314, 0.5104334248706939, 0.8308889828484773, 0.8168763357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5104334248706939, 0.5808889828484771, 0.6918763357889314, 1.4479334248706937, 0.8308889828484773, 0.8168763357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.42706657512930624, 0.3933889828484772, 0.6293763357889314, 0.5104334248706939, 0.6433889828484773, 0.7543763357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5104334248706939, 0.3933889828484772, 0.6293763357889314, 1.4479334248706937, 0.6433889828484773, 0.7543763357889315), BooleanOp.OR);


		return shape;
	}

	//北に向いてるときのやつ
	public VoxelShape north() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(1.4375, 0.0, 0.3106263357889315, 1.8125, 0.875, 0.6856263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.8125, 0.0, 0.3106263357889315, -0.4374999999999999, 0.875, 0.6856263357889315), BooleanOp.OR);

		shape = Shapes.join(shape, Shapes.box(0.5, 0.375, 0.2481263357889315, 1.5, 0.5, 0.8106263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.4999999999999999, 0.375, 0.2481263357889315, 0.5, 0.5, 0.8106263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.4374999999999999, 0.3125, 0.4356263357889315, 0.5625, 0.4375, 0.5606263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.5625, 0.3125, 0.4356263357889315, 1.5625, 0.4375, 0.5606263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.4895665751293061, 0.7058889828484771, 0.13125, 1.4270665751293063, 0.9558889828484773, 0.2562500000000001), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.44793342487069354, 0.7058889828484771, 0.13125, 0.4895665751293061, 0.9558889828484773, 0.2562500000000001), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.4895665751293061, 0.5808889828484771, 0.18125000000000005, 1.4270665751293063, 0.8308889828484773, 0.30625000000000013), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.44793342487069354, 0.5808889828484771, 0.18125000000000005, 0.4895665751293061, 0.8308889828484773, 0.30625000000000013), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.4895665751293061, 0.3933889828484772, 0.24375000000000002, 1.4270665751293063, 0.6433889828484773, 0.36875000000000013), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(-0.44793342487069354, 0.3933889828484772, 0.24375000000000002, 0.4895665751293061, 0.6433889828484773, 0.36875000000000013), BooleanOp.OR);

		return shape;
	}

	/**
	 * The same layout turned onto the z axis, spanning z -0.814 to 1.811, with the slats stepping
	 * toward +x as they rise (lowest from x about 0.63, top from about 0.77).
	 */
	public VoxelShape east() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.31124866421106856, 0.0, -0.8143736642110685, 0.6862486642110686, 0.875, -0.4393736642110685), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.18624866421106856, 0.375, 0.4981263357889315, 0.7487486642110686, 0.5, 1.4981263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.31124866421106856, 0.0, 1.4356263357889314, 0.6862486642110686, 0.875, 1.8106263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.18624866421106856, 0.375, -0.5018736642110685, 0.7487486642110686, 0.5, 0.4981263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.43624866421106856, 0.3125, -0.4393736642110685, 0.5612486642110686, 0.4375, 0.5606263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.43624866421106856, 0.3125, 0.5606263357889315, 0.5612486642110686, 0.4375, 1.5606263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.6291834248706938, 0.3933889828484772, 0.4981263357889315, 0.7541834248706938, 0.6433889828484773, 1.4356263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.6291834248706938, 0.3933889828484772, -0.4393736642110685, 0.7541834248706938, 0.6433889828484773, 0.4981263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.6916834248706938, 0.5808889828484771, 0.4981263357889315, 0.8166834248706938, 0.8308889828484773, 1.4356263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.6916834248706938, 0.5808889828484771, -0.4393736642110685, 0.8166834248706938, 0.8308889828484773, 0.4981263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.7666834248706937, 0.7058889828484771, -0.4393736642110685, 0.8916834248706937, 0.9558889828484773, 0.4981263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.7666834248706937, 0.7058889828484771, 0.4981263357889315, 0.8916834248706937, 0.9558889828484773, 1.4356263357889314), BooleanOp.OR);

		return shape;
	}

	/**
	 * Like east(), but the slats step toward -x as they rise (lowest from x about 0.254, top from
	 * about 0.142).
	 */
	public VoxelShape west() {
		VoxelShape shape = Shapes.empty();
		shape = Shapes.join(shape, Shapes.box(0.31375133578893155, 0.0, 1.4356263357889314, 0.6887513357889316, 0.875, 1.8106263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.25125133578893155, 0.375, -0.5018736642110684, 0.8137513357889316, 0.5, 0.4981263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.31375133578893155, 0.0, -0.8143736642110685, 0.6887513357889316, 0.875, -0.4393736642110684), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.25125133578893155, 0.375, 0.4981263357889315, 0.8137513357889316, 0.5, 1.4981263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.43875133578893155, 0.3125, 0.4356263357889315, 0.5637513357889316, 0.4375, 1.4356263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.43875133578893155, 0.3125, -0.5643736642110685, 0.5637513357889316, 0.4375, 0.4356263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.2541834248706938, 0.3933889828484772, 0.4981263357889315, 0.3791834248706938, 0.6433889828484773, 1.4356263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.19168342487069379, 0.5808889828484771, 0.4981263357889315, 0.3166834248706938, 0.8308889828484773, 1.4356263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.14168342487069374, 0.7058889828484771, 0.4981263357889315, 0.26668342487069374, 0.9558889828484773, 1.4356263357889314), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.14168342487069374, 0.7058889828484771, -0.4393736642110685, 0.26668342487069374, 0.9558889828484773, 0.4981263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.19168342487069379, 0.5808889828484771, -0.4393736642110685, 0.3166834248706938, 0.8308889828484773, 0.4981263357889315), BooleanOp.OR);
		shape = Shapes.join(shape, Shapes.box(0.2541834248706938, 0.3933889828484772, -0.4393736642110685, 0.3791834248706938, 0.6433889828484773, 0.4981263357889315), BooleanOp.OR);


		return shape;
	}


	@Override
	protected @NotNull BlockState rotate(BlockState pState, Rotation pRot) {
		// Only the stored facing turns; the shape follows because getShape reads FACING. Example:
		// NORTH under CLOCKWISE_90 becomes EAST.
		return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
	}

	@Override
	protected @NotNull BlockState mirror(BlockState pState, Mirror pMirror) {
		// The mirror becomes the rotation that reflects the current facing: FRONT_BACK turns EAST
		// into WEST but leaves NORTH as it is.
		return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext pContext) {
		// The bench takes the placer's horizontal looking direction, so a player looking north
		// gets the north shape with its slats on the -z side.
		return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection());
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
		// FACING has to be registered here, or each getValue and setValue on it above would throw.
		pBuilder.add(FACING);
	}
}
