package jp.synobex.server.event.payload;

import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;
import jp.synobex.server.block.entity.geo.machines.GenomeEditorBE;
import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;
import jp.synobex.server.event.payload.block.UpdateMachine;
import jp.synobex.server.event.payload.block.UpdatePaddockSign;
import jp.synobex.server.event.payload.block.UpdatePlushie;
import jp.synobex.server.event.payload.entity.RecordEntityBoneSync;
import jp.synobex.server.event.payload.entity.SyncDamageEvent;
import jp.synobex.server.event.payload.entity.SyncFenceCable;
import jp.synobex.server.event.payload.machine.OpenGui;
import jp.synobex.server.event.payload.machine.RetrieveStorage;
import jp.synobex.server.event.payload.machine.SetStorage;
import jp.synobex.server.event.payload.machine.UpdateGenome;
import jp.synobex.server.event.payload.machine.UpdateMachinePacket;
import jp.synobex.server.event.payload.machine.UpdateStorageData;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/**
 * Registers every payload of the mod with its handlers; a payload that is not registered here
 * cannot be sent. Payloads with a handler for each side are registered both ways.
 */
@EventBusSubscriber(modid = "newworld", bus = EventBusSubscriber.Bus.MOD)
public class NWPayloads {

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        // Client to server: the machine, storage and sign screens.
        registrar.playToServer(UpdateGenome.TYPE, UpdateGenome.STREAM_CODEC, GenomeEditorBE::handleServer);
        registrar.playToServer(SetStorage.TYPE, SetStorage.STREAM_CODEC, GenomeStorageBE::put);
        registrar.playToServer(RetrieveStorage.TYPE, RetrieveStorage.STREAM_CODEC, GenomeStorageBE::retrieve);
        registrar.playToServer(UpdatePaddockSign.TYPE, UpdatePaddockSign.STREAM_CODEC, NWPaddockSignEntity::updateIsland);

        // Server to client: machine state, storage contents, fence cables and opening a screen.
        registrar.playToClient(UpdateStorageData.TYPE, UpdateStorageData.STREAM_CODEC, GenomeStorageBE::setDataClient);
        registrar.playToClient(SyncFenceCable.TYPE, SyncFenceCable.STREAM_CODEC, SyncFenceCable::syncClient);
        registrar.playToClient(OpenGui.TYPE, OpenGui.STREAM_CODEC, OpenGui::openGui);

        // Both ways.
        registrar.playBidirectional(UpdateMachinePacket.TYPE, UpdateMachinePacket.STREAM_CODEC,
                new DirectionalPayloadHandler<>(UpdateMachinePacket::handleClient, CentrifugeBE.SyncCentrifugePacket::nullServer));
        registrar.playBidirectional(UpdateMachine.TYPE, UpdateMachine.STREAM_CODEC,
                new DirectionalPayloadHandler<>(UpdateMachine::updateClient, UpdateMachine::update));
        registrar.playBidirectional(UpdatePlushie.TYPE, UpdatePlushie.STREAM_CODEC,
                new DirectionalPayloadHandler<>(UpdatePlushie::updateClient, UpdatePlushie::update));
        registrar.playBidirectional(RecordEntityBoneSync.TYPE, RecordEntityBoneSync.STREAM_CODEC,
                new DirectionalPayloadHandler<>(RecordEntityBoneSync::syncClient, RecordEntityBoneSync::sync));
        registrar.playBidirectional(SyncDamageEvent.TYPE, SyncDamageEvent.STREAM_CODEC,
                new DirectionalPayloadHandler<>(SyncDamageEvent::syncClient, SyncDamageEvent::sync));
    }
}
