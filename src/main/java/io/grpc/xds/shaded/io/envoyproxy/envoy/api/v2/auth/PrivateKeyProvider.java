/*
 * Holds a protocol buffer message with a string provider name and a one-of slot that carries
 * either a Struct (field 2) or an Any (field 3), as an immutable message class plus a mutable
 * Builder. Every static parse entry point goes through PARSER into the stream constructor, which
 * reads tags one by one and fills the fields. The Builder gathers values either directly or
 * through lazily created SingleFieldBuilderV3 instances for nested editing, and buildPartial
 * copies them into a new message. In both classes configTypeCase_ decides which type configType_
 * holds, and providerName_ caches either the String or the UTF-8 ByteString form of the name.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.api.v2.auth;


import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Struct;
import com.google.protobuf.StructOrBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PrivateKeyProvider extends
        GeneratedMessageV3 implements
        PrivateKeyProviderOrBuilder {
    /**
     * Field numbers are used both as tag numbers on the wire and as mixing terms in hashCode. With
     * wire type 2 (length-delimited), a tag is (number << 3) | 2, so fields 1, 2 and 3 appear as
     * tags 10, 18 and 26 in the parsing switch.
     */
    public static final int CONFIG_FIELD_NUMBER = 2;
    public static final int PROVIDER_NAME_FIELD_NUMBER = 1;
    public static final int TYPED_CONFIG_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * parsePartialFrom does not check initialization. Each parseFrom and parseDelimitedFrom
     * overload, and Builder.mergeFrom from a stream, ends up in the stream constructor through
     * this object.
     */
    private static final Parser<PrivateKeyProvider> PARSER = new AbstractParser<PrivateKeyProvider>() {
        @Override
        public PrivateKeyProvider parsePartialFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PrivateKeyProvider(input, extensionRegistry);
        }
    };
    /**
     * Shared empty instance with an empty name and no config member. toBuilder and
     * Builder.mergeFrom check for it by identity to skip needless work.
     */
    private static final PrivateKeyProvider DEFAULT_INSTANCE = new PrivateKeyProvider();

    /**
     * Used only by buildPartial, which assigns the name and one-of fields after this call returns.
     */
    private PrivateKeyProvider(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts the name as an empty string so getters never meet null. configTypeCase_ keeps its
     * initial 0, meaning no config member is set.
     */
    private PrivateKeyProvider() {
        providerName_ = "";
    }

    private PrivateKeyProvider(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Tags this message does not know are kept here so that writeTo can emit them again
        // unchanged.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads fields until the end of input or a tag that ends the message.
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        // Invalid UTF-8 in field 1 fails the parse here instead of being stored.
                        String s = input.readStringRequireUtf8();

                        providerName_ = s;
                        break;
                    }
                    // If field 2 appears more than once, the later Struct is merged into the
                    // earlier one rather than replacing it. If the slot held an Any at that point,
                    // subBuilder stays null and the Struct simply replaces it.
                    case 18: {
                        Struct.Builder subBuilder = null;
                        if (configTypeCase_ == 2) {
                            subBuilder = ((Struct) configType_).toBuilder();
                        }
                        configType_ =
                                input.readMessage(Struct.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Struct) configType_);
                            configType_ = subBuilder.buildPartial();
                        }
                        configTypeCase_ = 2;
                        break;
                    }
                    // Same merge-on-repeat rule as field 2, applied to the Any member; a Struct
                    // held earlier in the slot is discarded.
                    case 26: {
                        Any.Builder subBuilder = null;
                        if (configTypeCase_ == 3) {
                            subBuilder = ((Any) configType_).toBuilder();
                        }
                        configType_ =
                                input.readMessage(Any.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom((Any) configType_);
                            configType_ = subBuilder.buildPartial();
                        }
                        configTypeCase_ = 3;
                        break;
                    }
                    default: {
                        // parseUnknownField returns false on a tag that ends a group, which stops
                        // reading; all other unknown tags are stored and the loop continues.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can recover whatever was read before
            // the error.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are wrapped so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message carries the unknown
            // fields seen so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report malformed data as
     * InvalidProtocolBufferException. The stream overloads below go through parseWithIOException,
     * which lets plain IOExceptions from the stream surface as they are.
     */
    public static PrivateKeyProvider parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PrivateKeyProvider parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrivateKeyProvider parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PrivateKeyProvider parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrivateKeyProvider parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PrivateKeyProvider parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PrivateKeyProvider parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PrivateKeyProvider parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from a single stream.
     */
    public static PrivateKeyProvider parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PrivateKeyProvider parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PrivateKeyProvider parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PrivateKeyProvider parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in CommonProto. Reflection, hashCode and the field accessor table
        // all rely on it.
        return CommonProto.internal_static_envoy_api_v2_auth_PrivateKeyProvider_descriptor;
    }

    public static PrivateKeyProvider getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PrivateKeyProvider prototype) {
        // Uses merge semantics, so an empty name in the prototype is not copied, but that makes no
        // difference on an empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static Parser<PrivateKeyProvider> parser() {
        return PARSER;
    }

    /**
     * 0 means no config member, 2 means configType_ holds a Struct and 3 means it holds an Any.
     * Every cast of configType_ is guarded by a check of this value.
     */
    private int configTypeCase_ = 0;
    private Object configType_;
    /**
     * Cache for isInitialized, where -1 means not yet computed, 1 true and 0 false.
     */
    private byte memoizedIsInitialized = -1;

    public Parser<PrivateKeyProvider> getParserForType() {
        return PARSER;
    }

    @Deprecated
    public Struct getConfig() {
        // When another member or none is active, the default Struct is returned, so callers never
        // get null and must use hasConfig to tell an empty value from an absent one.
        if (configTypeCase_ == 2) {
            return (Struct) configType_;
        }
        return Struct.getDefaultInstance();
    }

    @Deprecated
    public StructOrBuilder getConfigOrBuilder() {
        if (configTypeCase_ == 2) {
            return (Struct) configType_;
        }
        return Struct.getDefaultInstance();
    }

    public ConfigTypeCase
    getConfigTypeCase() {
        // Within this class only 0, 2 and 3 are ever stored, so the null return of forNumber for
        // other numbers does not arise here.
        return ConfigTypeCase.forNumber(
                configTypeCase_);
    }

    @Override
    public Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public PrivateKeyProvider getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds either a String or a ByteString. The getters below replace one form with the other on
     * demand, and volatile makes that cached replacement visible to other threads.
     */
    private volatile Object providerName_;

    @Override
    public Builder toBuilder() {
        // The identity check avoids merging the empty default into a new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * A ByteString is decoded once and the String is cached in place of it. Parsing already stores
     * a String, so the ByteString branch mainly serves values set through setProviderNameBytes on
     * the Builder.
     */
    public String getProviderName() {
        Object ref = providerName_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            providerName_ = s;
            return s;
        }
    }

    /**
     * Mirror of getProviderName: the String is encoded to UTF-8 once and the ByteString is cached
     * for serialization and later calls.
     */
    public ByteString
    getProviderNameBytes() {
        Object ref = providerName_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            providerName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public int getSerializedSize() {
        // memoizedSize uses -1 for not yet computed. Because the message cannot change, the first
        // result is reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // An empty name is omitted from the output. For the name "ab" this adds 1 tag byte, 1
        // length byte and 2 data bytes, so 4 bytes.
        if (!GeneratedMessageV3.isStringEmpty(providerName_)) {
            size += GeneratedMessageV3.computeStringSize(1, providerName_);
        }
        // Only the active member contributes, with its tag and length prefix counted by
        // computeMessageSize.
        if (configTypeCase_ == 2) {
            size += CodedOutputStream
                    .computeMessageSize(2, (Struct) configType_);
        }
        if (configTypeCase_ == 3) {
            size += CodedOutputStream
                    .computeMessageSize(3, (Any) configType_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    public Any getTypedConfig() {
        // Like getConfig, this returns the default Any instead of null when field 3 is not active.
        if (configTypeCase_ == 3) {
            return (Any) configType_;
        }
        return Any.getDefaultInstance();
    }

    public AnyOrBuilder getTypedConfigOrBuilder() {
        if (configTypeCase_ == 3) {
            return (Any) configType_;
        }
        return Any.getDefaultInstance();
    }

    /**
     * Compares the name, then which member is active, then only that member's value, then unknown
     * fields. An object of any other type is handed to the superclass.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PrivateKeyProvider)) {
            return super.equals(obj);
        }
        PrivateKeyProvider other = (PrivateKeyProvider) obj;

        if (!getProviderName()
                .equals(other.getProviderName())) return false;
        // Checking the case first makes a message holding a Struct unequal to one holding an Any,
        // and ensures the switch below compares like with like.
        if (!getConfigTypeCase().equals(other.getConfigTypeCase())) return false;
        switch (configTypeCase_) {
            case 2:
                if (!getConfig()
                        .equals(other.getConfig())) return false;
                break;
            case 3:
                if (!getTypedConfig()
                        .equals(other.getTypedConfig())) return false;
                break;
            case 0:
            default:
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet computed. A hash that happens to work out to 0 is recomputed
        // on every call but still yields the same value.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Each present field adds its field number and then its value, using the odd multipliers
        // 37 and 53, and the descriptor is mixed in first. Only the active one-of member takes
        // part, which matches equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + PROVIDER_NAME_FIELD_NUMBER;
        hash = (53 * hash) + getProviderName().hashCode();
        switch (configTypeCase_) {
            case 2:
                hash = (37 * hash) + CONFIG_FIELD_NUMBER;
                hash = (53 * hash) + getConfig().hashCode();
                break;
            case 3:
                hash = (37 * hash) + TYPED_CONFIG_FIELD_NUMBER;
                hash = (53 * hash) + getTypedConfig().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table backs reflective field access through the descriptor. It is
        // initialized lazily for both the message class and the Builder.
        return CommonProto.internal_static_envoy_api_v2_auth_PrivateKeyProvider_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PrivateKeyProvider.class, Builder.class);
    }

    /**
     * There are no required fields, so the first call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    @Deprecated
    public boolean hasConfig() {
        return configTypeCase_ == 2;
    }

    @Override
    public boolean hasTypedConfig() {
        return configTypeCase_ == 3;
    }

    /**
     * Writes fields in number order 1, 2, 3 and then the unknown fields. It must skip exactly the
     * fields that getSerializedSize skips, or the size and the output disagree.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (!GeneratedMessageV3.isStringEmpty(providerName_)) {
            GeneratedMessageV3.writeString(output, 1, providerName_);
        }
        if (configTypeCase_ == 2) {
            output.writeMessage(2, (Struct) configType_);
        }
        if (configTypeCase_ == 3) {
            output.writeMessage(3, (Any) configType_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a new empty message; the parameter only selects this overload.
        return new PrivateKeyProvider();
    }

    /**
     * Maps the one-of numbers to constants. The numbers match the field numbers of the members,
     * and 0 stands for no member.
     */
    public enum ConfigTypeCase
            implements Internal.EnumLite, AbstractMessageLite.InternalOneOfEnum {
        @Deprecated CONFIG(2),
        TYPED_CONFIG(3),
        CONFIGTYPE_NOT_SET(0);
        private final int value;

        ConfigTypeCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ConfigTypeCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number other than 0, 2 or 3.
         */
        public static ConfigTypeCase forNumber(int value) {
            switch (value) {
                case 2:
                    return CONFIG;
                case 3:
                    return TYPED_CONFIG;
                case 0:
                    return CONFIGTYPE_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    /**
     * Mutable counterpart of the message with the same one-of scheme. Once a field builder exists
     * for a member, that builder owns the member's value and configType_ stays null while that
     * member is active.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            PrivateKeyProviderOrBuilder {
        private int configTypeCase_ = 0;
        private Object configType_;
        /**
         * Created only by getConfigFieldBuilder. Once it exists, the Struct member is read and
         * written through it rather than through configType_.
         */
        private SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder> configBuilder_;
        private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> typedConfigBuilder_;
        /**
         * String or ByteString, converted lazily in the same way as the message's field.
         */
        private Object providerName_ = "";

        /**
         * maybeForceBuilderInitialization creates no field builders here, so both stay null until
         * first asked for.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        @Deprecated
        public Builder clearConfig() {
            // Only clears when the Struct member is active, so calling this while an Any is set
            // leaves the Any in place. With a field builder, the builder's contents are cleared in
            // either case.
            if (configBuilder_ == null) {
                if (configTypeCase_ == 2) {
                    configTypeCase_ = 0;
                    configType_ = null;
                    onChanged();
                }
            } else {
                if (configTypeCase_ == 2) {
                    configTypeCase_ = 0;
                    configType_ = null;
                }
                configBuilder_.clear();
            }
            return this;
        }

        /**
         * Seeds the builder with the current Struct, or the default one if field 2 is not active.
         * It then nulls configType_ so the builder is the sole owner. It also switches the case to
         * 2, so calling it while an Any is set drops that Any.
         */
        private SingleFieldBuilderV3<Struct, Struct.Builder, StructOrBuilder>
        getConfigFieldBuilder() {
            if (configBuilder_ == null) {
                if (!(configTypeCase_ == 2)) {
                    configType_ = Struct.getDefaultInstance();
                }
                configBuilder_ = new SingleFieldBuilderV3<>(
                        (Struct) configType_,
                        getParentForChildren(),
                        isClean());
                configType_ = null;
            }
            configTypeCase_ = 2;
            onChanged();
            return configBuilder_;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return CommonProto.internal_static_envoy_api_v2_auth_PrivateKeyProvider_descriptor;
        }

        /**
         * Resets the one-of slot, but any field builders already created remain allocated.
         */
        public PrivateKeyProvider.Builder clearConfigType() {
            configTypeCase_ = 0;
            configType_ = null;
            onChanged();
            return this;
        }

        public ConfigTypeCase
        getConfigTypeCase() {
            return ConfigTypeCase.forNumber(
                    configTypeCase_);
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return CommonProto.internal_static_envoy_api_v2_auth_PrivateKeyProvider_descriptor;
        }

        public PrivateKeyProvider getDefaultInstanceForType() {
            return PrivateKeyProvider.getDefaultInstance();
        }

        public PrivateKeyProvider.Builder clearProviderName() {
            // Takes the empty string from the default instance rather than writing a literal.
            providerName_ = PrivateKeyProvider.getDefaultInstance().getProviderName();
            onChanged();
            return this;
        }

        public PrivateKeyProvider build() {
            // isInitialized on a message of this type always returns true, so the exception branch
            // is never taken.
            PrivateKeyProvider result = buildPartial();
            if (!result.isInitialized()) {
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        public PrivateKeyProvider buildPartial() {
            // Copies the name reference as it stands, String or ByteString, without converting it.
            PrivateKeyProvider result = new PrivateKeyProvider(this);
            result.providerName_ = providerName_;
            // The active member comes from the plain slot when no field builder exists, or
            // otherwise from the builder's build(), which gives a snapshot the message can keep.
            if (configTypeCase_ == 2) {
                if (configBuilder_ == null) {
                    result.configType_ = configType_;
                } else {
                    result.configType_ = configBuilder_.build();
                }
            }
            if (configTypeCase_ == 3) {
                if (typedConfigBuilder_ == null) {
                    result.configType_ = configType_;
                } else {
                    result.configType_ = typedConfigBuilder_.build();
                }
            }
            // The case is copied last so it always matches the value just assigned to
            // result.configType_.
            result.configTypeCase_ = configTypeCase_;
            onBuilt();
            return result;
        }

        @Deprecated
        public Struct.Builder getConfigBuilder() {
            // Calling this makes the Struct the active member, replacing an Any if one was set.
            return getConfigFieldBuilder().getBuilder();
        }

        @Deprecated
        public Struct getConfig() {
            // Reads from the field builder when one exists; either way, the default Struct is
            // returned when field 2 is not active.
            if (configBuilder_ == null) {
                if (configTypeCase_ == 2) {
                    return (Struct) configType_;
                }
                return Struct.getDefaultInstance();
            } else {
                if (configTypeCase_ == 2) {
                    return configBuilder_.getMessage();
                }
                return Struct.getDefaultInstance();
            }
        }

        @Deprecated
        public Builder setConfig(Struct value) {
            if (configBuilder_ == null) {
                // The explicit null check covers only the path without a field builder. Either
                // path sets the case to 2, which displaces an Any.
                if (value == null) {
                    throw new NullPointerException();
                }
                configType_ = value;
                onChanged();
            } else {
                configBuilder_.setMessage(value);
            }
            configTypeCase_ = 2;
            return this;
        }

        @Deprecated
        public Builder setConfig(
                Struct.Builder builderForValue) {
            if (configBuilder_ == null) {
                // The builder is built immediately, so later edits to builderForValue do not reach
                // this message.
                configType_ = builderForValue.build();
                onChanged();
            } else {
                configBuilder_.setMessage(builderForValue.build());
            }
            configTypeCase_ = 2;
            return this;
        }

        @Deprecated
        public Builder mergeConfig(Struct value) {
            if (configBuilder_ == null) {
                // Merges field by field only into a non-default Struct that is already active.
                // Otherwise the value replaces it: if an Any is active, for example, the Struct
                // takes over the slot and the Any is lost.
                if (configTypeCase_ == 2 &&
                        configType_ != Struct.getDefaultInstance()) {
                    configType_ = Struct.newBuilder(
                            (Struct) configType_).mergeFrom(value).buildPartial();
                } else {
                    configType_ = value;
                }
                onChanged();
            } else {
                // With a field builder, merging happens only when the Struct member is active;
                // otherwise setMessage replaces the contents and the case switches to 2 below.
                if (configTypeCase_ == 2) {
                    configBuilder_.mergeFrom(value);
                } else {
                    configBuilder_.setMessage(value);
                }
            }
            configTypeCase_ = 2;
            return this;
        }

        @Deprecated
        public StructOrBuilder getConfigOrBuilder() {
            // The field builder is used only when field 2 is active, and the default Struct is
            // returned when it is not.
            if ((configTypeCase_ == 2) && (configBuilder_ != null)) {
                return configBuilder_.getMessageOrBuilder();
            } else {
                if (configTypeCase_ == 2) {
                    return (Struct) configType_;
                }
                return Struct.getDefaultInstance();
            }
        }

        public String getProviderName() {
            Object ref = providerName_;
            // Decodes a stored ByteString once and caches the String.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                providerName_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getProviderNameBytes() {
            Object ref = providerName_;
            if (ref instanceof String) {
                // Encodes a stored String once and caches the ByteString.
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                providerName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setProviderName(
                String value) {
            // null is rejected. An empty string is allowed and acts like an unset name when
            // serialized.
            if (value == null) {
                throw new NullPointerException();
            }

            providerName_ = value;
            onChanged();
            return this;
        }

        public Builder setProviderNameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected here so that a later decode in getProviderName cannot meet
            // bad bytes.
            checkByteStringIsUtf8(value);

            providerName_ = value;
            onChanged();
            return this;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return CommonProto.internal_static_envoy_api_v2_auth_PrivateKeyProvider_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PrivateKeyProvider.class, Builder.class);
        }

        @Override
        @Deprecated
        public boolean hasConfig() {
            // True only while the Struct member is active, regardless of whether its value is the
            // default.
            return configTypeCase_ == 2;
        }

        public PrivateKeyProvider.Builder clearField(
                Descriptors.FieldDescriptor field) {
            // This override and the ones like it call the superclass and only narrow the return
            // type for chaining.
            return (PrivateKeyProvider.Builder) super.clearField(field);
        }

        @Override
        public boolean hasTypedConfig() {
            return configTypeCase_ == 3;
        }

        public final boolean isInitialized() {
            // With no required fields, a builder is always initialized.
            return true;
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public PrivateKeyProvider.Builder mergeFrom(
                com.google.protobuf.Message other) {
            // A message of this same type takes the typed path below; any other message is merged
            // reflectively by the superclass.
            if (other instanceof PrivateKeyProvider) {
                return mergeFrom((PrivateKeyProvider) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PrivateKeyProvider other) {
            // Merging the default instance changes nothing, so it returns right away.
            if (other == PrivateKeyProvider.getDefaultInstance()) return this;
            // An empty name in other is not copied, so merging cannot blank out a name already
            // set. If this has "a" and other has "", the result keeps "a".
            if (!other.getProviderName().isEmpty()) {
                // Copies the raw reference, which may be a ByteString, to avoid a decode here.
                providerName_ = other.providerName_;
                onChanged();
            }
            // Delegates to the merge methods, so a Struct merges into a Struct and a differing
            // member replaces the current one.
            switch (other.getConfigTypeCase()) {
                case CONFIG: {
                    mergeConfig(other.getConfig());
                    break;
                }
                case TYPED_CONFIG: {
                    mergeTypedConfig(other.getTypedConfig());
                    break;
                }
                case CONFIGTYPE_NOT_SET: {
                    break;
                }
            }
            // Unknown fields from other are added to this builder's own rather than replacing
            // them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public Any getTypedConfig() {
            // Same rule as getConfig: use the field builder if present, and return the default Any
            // when field 3 is not active.
            if (typedConfigBuilder_ == null) {
                if (configTypeCase_ == 3) {
                    return (Any) configType_;
                }
                return Any.getDefaultInstance();
            } else {
                if (configTypeCase_ == 3) {
                    return typedConfigBuilder_.getMessage();
                }
                return Any.getDefaultInstance();
            }
        }

        public AnyOrBuilder getTypedConfigOrBuilder() {
            // Returns the live field builder view when one exists and field 3 is active.
            if ((configTypeCase_ == 3) && (typedConfigBuilder_ != null)) {
                return typedConfigBuilder_.getMessageOrBuilder();
            } else {
                if (configTypeCase_ == 3) {
                    return (Any) configType_;
                }
                return Any.getDefaultInstance();
            }
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder setTypedConfig(Any value) {
            // The explicit null check covers only the path without a field builder. Setting the
            // case to 3 displaces any Struct.
            if (typedConfigBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                configType_ = value;
                onChanged();
            } else {
                typedConfigBuilder_.setMessage(value);
            }
            configTypeCase_ = 3;
            return this;
        }

        public Builder setTypedConfig(
                Any.Builder builderForValue) {
            if (typedConfigBuilder_ == null) {
                // Built at once, so later edits to builderForValue have no effect on this builder.
                configType_ = builderForValue.build();
                onChanged();
            } else {
                typedConfigBuilder_.setMessage(builderForValue.build());
            }
            configTypeCase_ = 3;
            return this;
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        public Builder mergeTypedConfig(Any value) {
            if (typedConfigBuilder_ == null) {
                // A field-by-field merge happens only into an active, non-default Any. Otherwise
                // the value replaces whatever the slot held.
                if (configTypeCase_ == 3 &&
                        configType_ != Any.getDefaultInstance()) {
                    configType_ = Any.newBuilder(
                            (Any) configType_).mergeFrom(value).buildPartial();
                } else {
                    configType_ = value;
                }
                onChanged();
            } else {
                // With a field builder, merges when the Any is active and otherwise replaces the
                // builder's contents.
                if (configTypeCase_ == 3) {
                    typedConfigBuilder_.mergeFrom(value);
                } else {
                    typedConfigBuilder_.setMessage(value);
                }
            }
            configTypeCase_ = 3;
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public Any.Builder getTypedConfigBuilder() {
            // Makes the Any the active member, dropping a Struct if one was set.
            return getTypedConfigFieldBuilder().getBuilder();
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder clearTypedConfig() {
            if (typedConfigBuilder_ == null) {
                // Acts only when the Any member is active, so a set Struct is untouched. With a
                // field builder, the builder's contents are cleared in either case.
                if (configTypeCase_ == 3) {
                    configTypeCase_ = 0;
                    configType_ = null;
                    onChanged();
                }
            } else {
                if (configTypeCase_ == 3) {
                    configTypeCase_ = 0;
                    configType_ = null;
                }
                typedConfigBuilder_.clear();
            }
            return this;
        }

        public Builder clear() {
            // super.clear() resets the state kept by the base class, such as unknown fields. This
            // method then resets the name and the one-of slot, while existing field builders stay
            // allocated.
            super.clear();
            providerName_ = "";
            configTypeCase_ = 0;
            configType_ = null;
            return this;
        }

        public PrivateKeyProvider.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return (PrivateKeyProvider.Builder) super.setRepeatedField(field, index, value);
        }

        /**
         * Mirror of getConfigFieldBuilder for field 3: it seeds the builder with the current or
         * default Any, gives it sole ownership by nulling configType_, and forces the case to 3.
         */
        private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder>
        getTypedConfigFieldBuilder() {
            if (typedConfigBuilder_ == null) {
                if (!(configTypeCase_ == 3)) {
                    configType_ = Any.getDefaultInstance();
                }
                typedConfigBuilder_ = new SingleFieldBuilderV3<>(
                        (Any) configType_,
                        getParentForChildren(),
                        isClean());
                configType_ = null;
            }
            configTypeCase_ = 3;
            onChanged();
            return typedConfigBuilder_;
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public PrivateKeyProvider.Builder clone() {
            // Delegates to the superclass and narrows the return type.
            return (PrivateKeyProvider.Builder) super.clone();
        }

        public PrivateKeyProvider.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The stream is parsed into a whole message first and then merged, so the builder's
            // existing fields follow the usual merge rules.
            PrivateKeyProvider parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partly read message is recovered; unwrapIOException
                // rethrows the underlying IOException if one caused the failure.
                parsedMessage = (PrivateKeyProvider) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so whatever was read before the error is merged
                // into this builder before the exception reaches the caller.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }
}
