// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.HandlerThread: where handlers run (the stand-in host has one thread, so both mean "now").
package net.neoforged.neoforge.network.registration;

public enum HandlerThread {
	MAIN, NETWORK
}
