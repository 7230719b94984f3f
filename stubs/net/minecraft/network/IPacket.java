// Stand-in for the game: a message from the server, handled on the client by T.
package net.minecraft.network;

public interface IPacket<T> {
    void process(T handler);
}
