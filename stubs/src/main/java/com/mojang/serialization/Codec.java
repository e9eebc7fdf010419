// Stand-in for Mojang's Codec, written for this mod; not Mojang's code.
package com.mojang.serialization;

public interface Codec<A> {
}
