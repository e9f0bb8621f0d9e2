package com.ibm.ui.framework;

import java.security.BasicPermission;
import java.security.Permission;
import java.security.PermissionCollection;

/**
 * Permission to use a target of the framework, such as "data.bindings", with the actions "read",
 * "write" or both ("read,write"). A permission implies another of the same target (or of a
 * target it covers with "*") when it grants every action of the other.
 */
public final class FrameworkPermission extends BasicPermission
{
   private static final int READ  = 1;
   private static final int WRITE = 2;

   /** the granted actions as READ and WRITE bits
     */
   private int m_mask;

   //------------------------------------------------------------
   public FrameworkPermission( String target, String actions )
   {
      // BasicPermission keeps only the target; the actions live in m_mask.
      super( target, actions );
      // Entries are trimmed and matched ignoring case, and empty ones are skipped. " READ ,
      // write," gives both bits, while null or "" grants nothing.
      String[] list = actions == null ? new String[0] : actions.split( "," );
      for( int i = 0; i < list.length; i++ ) {
         String action = list[i].trim();
         if( action.equalsIgnoreCase( "read" ) )
            m_mask |= READ;
         else if( action.equalsIgnoreCase( "write" ) )
            m_mask |= WRITE;
         else if( action.length() > 0 )
            throw new IllegalArgumentException( "Unknown action " + action );
      }
   }

   //------------------------------------------------------------
   public boolean implies( Permission p )
   {
      // Every bit the other permission asks for must be granted. "read,write" (3) implies "read"
      // (1) since 3 & 1 == 1, but "read" does not imply "write" because 1 & 2 == 0.
      return ( p instanceof FrameworkPermission ) && super.implies( p )
             && ( m_mask & ( (FrameworkPermission)p ).m_mask ) == ( (FrameworkPermission)p ).m_mask;
   }

   //------------------------------------------------------------
   public String getActions()
   {
      // The result is canonical whatever order or case the actions came in; mask 3 gives
      // "read,write".
      return m_mask == READ ? "read" : m_mask == WRITE ? "write" : m_mask == 0 ? "" : "read,write";
   }

   //------------------------------------------------------------
   public boolean equals( Object o )
   {
      return ( o instanceof FrameworkPermission ) && super.equals( o )
             && m_mask == ( (FrameworkPermission)o ).m_mask;
   }

   //------------------------------------------------------------
   public int hashCode()
   {
      // Equal permissions share both target and mask, so they also share this hash.
      return super.hashCode() * 3 + m_mask;
   }

   /**
    * Returns null, so that permissions of one target granted with different actions are kept
    * side by side, each asked in turn, and not replaced by one another.
    */
   public PermissionCollection newPermissionCollection()
   {
      return null;
   }
}
